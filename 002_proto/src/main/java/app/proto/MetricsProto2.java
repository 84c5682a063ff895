/*
 * Keeps one static descriptor and accessor slot per record type plus the file root, and builds the
 * root once in its static initializer. The message classes call getFileDescriptor in their own
 * static blocks, so this initializer runs before their getDescriptor or q read these slots.
 */
package app.proto;

public final class MetricsProto2 {
	/**
	 * Assigned only by the anonymous assigner's a(root); null until that call.
	 */
	private static com.google.a.av fileDescriptor;
	static com.google.a.an sampleDescriptor;
	static com.google.a.bl sampleAccessors;
	static com.google.a.an meterDescriptor;
	static com.google.a.bl meterAccessors;
	static com.google.a.an histogramDescriptor;
	static com.google.a.bl histogramAccessors;
	static com.google.a.an gaugeDescriptor;
	static com.google.a.bl gaugeAccessors;
	static com.google.a.an timerDescriptor;
	static com.google.a.bl timerAccessors;
	static com.google.a.an countersDescriptor;
	static com.google.a.bl countersAccessors;
	static com.google.a.an tagDescriptor;
	static com.google.a.bl tagAccessors;
	static com.google.a.an statsDescriptor;
	static com.google.a.bl statsAccessors;
	static com.google.a.an spanDescriptor;
	static com.google.a.bl spanAccessors;
	static com.google.a.an labelDescriptor;
	static com.google.a.bl labelAccessors;
	static com.google.a.an eventListDescriptor;
	static com.google.a.bl eventListAccessors;
	static com.google.a.an rangeDescriptor;
	static com.google.a.bl rangeAccessors;
	static com.google.a.an valueDescriptor;
	static com.google.a.bl valueAccessors;
	static com.google.a.an bucketDescriptor;
	static com.google.a.bl bucketAccessors;
	static com.google.a.an eventDescriptor;
	static com.google.a.bl eventAccessors;

	/**
	 * No statements: a call only triggers this class's initialization.
	 */
	public static void registerAllExtensions() {
	}

	public static com.google.a.av getFileDescriptor() {
		return fileDescriptor;
	}

	static {
		java.lang.String[] descriptorData = { "", "", "", "",
				"" };
		// The anonymous subclass adds a(root), which keeps root in fileDescriptor and returns
		// null.
		DescriptorAssigner4 assigner = new DescriptorAssigner4() {
			public com.google.a.ax a(com.google.a.av root) {
				fileDescriptor = root;
				return null;
			}
		};
		// Both dependency descriptors are fetched while the array is built, so their classes
		// initialize before com.google.a.av.a is called.
		com.google.a.av
				.a(descriptorData,
				new com.google.a.av[] {
						DependencyDescriptors.getFileDescriptor(),
						FileDescriptors2.getDescriptor() }, assigner);
	}
}
