/*
 * Builds a file descriptor during class initialization by passing three empty strings, the
 * ProtoDescriptors and DependencyDescriptors file descriptors, and a callback to av.a. The
 * callback stores the root it receives in fileDescriptor, which getFileDescriptor() later returns.
 * Calling the empty initialize() is enough to force that static block to run, because Java
 * initializes the class on its first static method call.
 */
package app.proto;

import com.google.a.an;
import com.google.a.av;
import com.google.a.bl;

public final class Descriptors2
{
	static an firstDescriptor;
	static bl firstAccessorTable;
		
	static an secondDescriptor;
	static bl secondAccessorTable;
	
	static an thirdDescriptor;
	static bl thirdAccessorTable;
	
	static an fourthDescriptor;
	static bl fourthAccessorTable;
	
	static an fifthDescriptor;
	static bl fifthAccessorTable;
	
	static an sixthDescriptor;
	static bl sixthAccessorTable;
	
	static an seventhDescriptor;
	static bl seventhAccessorTable;
	
	static an eighthDescriptor;
	static bl eighthAccessorTable;
	  
	private static av fileDescriptor;
	  
	static {
		java.lang.String[] arrayOfString = new java.lang.String[3];
		arrayOfString[0] = "";
		arrayOfString[1] = "";
		arrayOfString[2] = "";
		DescriptorInitializer2 descriptorInitializer2 = new DescriptorInitializer2() {
			public com.google.a.ax a(av root) {
				// The only assignment of fileDescriptor; if av.a never invokes this callback,
				// getFileDescriptor() keeps returning null.
				fileDescriptor = root;
				return null;
			}
		};
		av.a(arrayOfString, new av[]{ProtoDescriptors.getDescriptor(), DependencyDescriptors.getFileDescriptor()}, descriptorInitializer2);
	}
	
	public static av getFileDescriptor() {
	    return Descriptors2.fileDescriptor;
	  }

	public static void initialize() {}
}
