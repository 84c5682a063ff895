package eu.jaltevia.topeleven.android.modules.finances;

/** Where a sponsor offer stands for the club, by the code its offer carries (mode). */
public enum ContractStatus {
	AVAILABLE(0), SIGNED(1), LOCKED(2), NOT_AVAILABLE(3);

	private final int code;

	ContractStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static ContractStatus fromValue(int value) {
		for (ContractStatus status : values()) {
			if (status.code == value) {
				return status;
			}
		}
		return NOT_AVAILABLE;
	}
}
