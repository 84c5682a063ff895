package eu.jaltevia.topeleven.android.modules.model;

import app.proto.ConfigMessage;

import eu.jaltevia.topeleven.android.modules.skillpoints.EventBus;

/** The game's model as the screens read it: the rules the login's config message gives. */
public final class Model {

	private static final Model model = new Model();

	private Model() {
	}

	public static Model getModel() {
		return model;
	}

	public Config getConfig() {
		return new Config(EventBus.getInstance().getConfig());
	}

	/** The prices of the config message: 4 renaming the stadium, 5 a day of building sped up, in tokens. */
	public static final class Config {
		private final ConfigMessage message;

		Config(ConfigMessage message) {
			this.message = message;
		}

		public int getRenameStadiumPrice() {
			return message.getFourth();
		}

		public int getSpeedUpPricePerDay() {
			return message.getFifth();
		}
	}
}
