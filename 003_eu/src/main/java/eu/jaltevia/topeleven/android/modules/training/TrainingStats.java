package eu.jaltevia.topeleven.android.modules.training;

import app.proto.Config7;
import app.proto.Settings8;
import app.proto.Snapshot8;

import com.google.protobuf.CodedOutputStream;

import data.model.PlayerAttributes;

import eu.jaltevia.topeleven.android.modules.squad.SquadManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Sums of a player's attributes by group: defensive (tackling, marking, positioning, heading,
 * handling), attacking (passing, dribbling, crossing, shooting, finishing) and physical and
 * mental (fitness, strength, aggression, speed, creativity); and a player as the save of the
 * skill points distributed to him sends him.
 */
public final class TrainingStats {

	private TrainingStats() {
	}

	public static float defensiveSum(Settings8 a) {
		return a.getTimeout() + a.getCount() + a.getQuota() + a.getPort() + a.getMode();
	}

	public static float attackingSum(Settings8 a) {
		return a.getRate() + a.getRetries() + a.getLevel() + a.getWeight() + a.getBuffer();
	}

	public static float mentalSum(Settings8 a) {
		return a.getOffset() + a.getDepth() + a.getHeight() + a.getLimit() + a.getWidth();
	}

	/** An attribute stops rising here. */
	static final int MAX_ATTRIBUTE = 100;

	/**
	 * The player with the skill points distributed to him (SquadManager's skill points by player,
	 * at most those he has) spent: each point raises his lowest attribute by one.
	 */
	public static Snapshot8 applySkillPoints(Snapshot8 player) {
		Integer distributed = SquadManager.getInstance().getSkillPointsByPlayer().get(player.getCreatedAt());
		Config7 header = player.getHeader();
		int points = distributed == null ? 0 : Math.min(distributed, header.getCountE());
		int[] values = PlayerAttributes.values(header.getOptions());
		int used = 0;
		for (; used < points; used++) {
			int lowest = 0;
			for (int i = 1; i < values.length; i++) {
				if (values[i] < values[lowest]) {
					lowest = i;
				}
			}
			if (values[lowest] >= MAX_ATTRIBUTE) {
				break;
			}
			values[lowest]++;
		}
		if (used == 0) {
			return player;
		}
		try {
			// the changed fields as a player message; parsed after the player's own, they win
			ByteArrayOutputStream attributes = new ByteArrayOutputStream();
			CodedOutputStream out = CodedOutputStream.newInstance(attributes);
			for (int i = 0; i < values.length; i++) {
				out.writeInt32(i + 1, values[i]);
			}
			out.flush();
			ByteArrayOutputStream details = new ByteArrayOutputStream();
			out = CodedOutputStream.newInstance(details);
			out.writeBytes(14, com.google.protobuf.ByteString.copyFrom(attributes.toByteArray()));
			out.writeInt32(15, header.getCountE() - used);
			out.flush();
			ByteArrayOutputStream changed = new ByteArrayOutputStream();
			changed.write(player.toByteArray());
			out = CodedOutputStream.newInstance(changed);
			out.writeBytes(14, com.google.protobuf.ByteString.copyFrom(details.toByteArray()));
			out.flush();
			return Snapshot8.parseFrom(changed.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
