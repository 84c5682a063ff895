/*
 * Holds the static descriptor and accessor-table fields that this package's message classes read,
 * and builds the file-level com.google.a.av once in the static initializer. That initializer
 * passes descriptorData, the file descriptors of DependencyDescriptors and ConfigDescriptors, and
 * an assigner to av.a; the assigner's callback keeps the av it receives as fileDescriptor. Message
 * classes call getDescriptor() and registerAllExtensions() from their own static blocks, which
 * forces this class to initialize before they touch its fields.
 */
package app.proto;

public final class AppProto {
	private static com.google.a.av fileDescriptor;
	static com.google.a.an profileDescriptor;
	static com.google.a.bl profileAccessorTable;
	static com.google.a.an firstDescriptor;
	static com.google.a.bl firstAccessorTable;
	static com.google.a.an thirdDescriptor;
	static com.google.a.bl thirdAccessorTable;
	static com.google.a.an fourthDescriptor;
	static com.google.a.bl fourthAccessorTable;
	static com.google.a.an fifthDescriptor;
	static com.google.a.bl fifthAccessorTable;
	static com.google.a.an sixthDescriptor;
	static com.google.a.bl sixthAccessorTable;
	static com.google.a.an seventhDescriptor;
	static com.google.a.bl seventhAccessorTable;
	static com.google.a.an eighthDescriptor;
	static com.google.a.bl eighthAccessorTable;
	static com.google.a.an intListsDescriptor;
	static com.google.a.bl intListsAccessorTable;
	static com.google.a.an tenthDescriptor;
	static com.google.a.bl tenthAccessorTable;
	static com.google.a.an eleventhDescriptor;
	static com.google.a.bl eleventhAccessorTable;
	static com.google.a.an twelfthDescriptor;
	static com.google.a.bl twelfthAccessorTable;
	static com.google.a.an thirteenthDescriptor;
	static com.google.a.bl thirteenthAccessorTable;
	static com.google.a.an fourteenthDescriptor;
	static com.google.a.bl fourteenthAccessorTable;
	static com.google.a.an fifteenthDescriptor;
	static com.google.a.bl fifteenthAccessorTable;

	public static com.google.a.av getDescriptor() {
		return fileDescriptor;
	}

	public static void registerAllExtensions() {
	}

	static {
		String descriptorData[] = { ""

				, ""

				, ""

				, ""

				, ""

				, ""

				, "" };
		// Callback that stores the av it receives as fileDescriptor and returns null;
		// getDescriptor() returns whatever it last stored, and null until then.
		com.google.a.aw assigner = new DescriptorAssigner7() {
			public com.google.a.ax a(com.google.a.av root) {
				fileDescriptor = root;
				return null;
			}
		};
		com.google.a.av.a(descriptorData, new com.google.a.av[] {
				app.proto.DependencyDescriptors.getFileDescriptor(), app.proto.ConfigDescriptors
						.getFileDescriptor() }, assigner);
	}
}
