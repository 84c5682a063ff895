package eu.jaltevia.topeleven.android.modules.ground.service;

import android.os.Parcel;
import android.os.Parcelable;

import eu.jaltevia.topeleven.android.modules.ground.GroundImageUtils;

/**
 * Structure used for communication between different services (Activities) for requesting images for blending.
 *
 */
public class GroundImageInfo implements Parcelable {
	
	private final int unitId;
    private final int level;
    private final int sizeIndex;
    private final boolean stadiumUnit;
    
    /**
     * CREATOR must read the fields in the order writeToParcel writes them: unitId, level, the
     * stadium byte, then sizeIndex.
     */
    public static final Parcelable.Creator<GroundImageInfo> CREATOR = new GroundImageInfoCreator();
	
	/**
	 * Creates <code>GroundImageInfo</code> used for image blending.
	 * @param unitId unit identifier
	 * @param level building level 
	 * @param stadiumUnit true if unit is stadium unit
	 */
	public GroundImageInfo(int unitId, int level, boolean stadiumUnit, boolean queued){
		// The size index is taken from GroundImageUtils based on the queued flag.
		this(unitId, level, stadiumUnit, GroundImageUtils.getInstance().sizeIndexFor(queued));
	}
	
	/**
	 * Creates <code>GroundImageInfo</code> with an explicit size index.
	 * @param unitId
	 * @param level
	 * @param stadiumUnit
	 * @param sizeIndex size index in {@link GroundImageUtils#SIZE_NAMES}
	 */
	private GroundImageInfo(int unitId, int level, boolean stadiumUnit, int sizeIndex) {
		this.unitId = unitId;
		this.level = level;
		this.stadiumUnit = stadiumUnit;
		this.sizeIndex = sizeIndex;
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	/**
	 * @return unit identifier
	 */
	public int getUnitId() {
		return unitId;
	}

	/**
	 * @return building level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @return size index in {@link GroundImageUtils#SIZE_NAMES}
	 */
	public int getSizeIndex() {
		return sizeIndex;
	}

	/**
	 * @return true if unit is stadium unit
	 */
	public boolean isStadiumUnit() {
		return stadiumUnit;
	}
	
	@Override
	public String toString() {
		return "Stadium unit: " + stadiumUnit + " Id: " + unitId + " Level: " + level + " SizeIndex: " + sizeIndex;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(unitId);
		dest.writeInt(level);
		// The boolean is written as a single byte: 1 for true, 0 for false.
		dest.writeByte((byte )(stadiumUnit ? 1 : 0));
		dest.writeInt(sizeIndex);
	}

	static final class GroundImageInfoCreator implements Parcelable.Creator<GroundImageInfo> {
		@Override
		public GroundImageInfo createFromParcel(Parcel source) {
			int unitId = source.readInt();
			int level = source.readInt();
			boolean stadium = source.readByte() == 1;
			return new GroundImageInfo(unitId, level, stadium, source.readInt());
		}

		@Override
		public GroundImageInfo[] newArray(int size) {
			return new GroundImageInfo[size];
		}
	}
}
