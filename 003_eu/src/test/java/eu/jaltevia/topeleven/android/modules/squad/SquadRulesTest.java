/*
 * Checks the static tables of pitch positions and role names, and how squad tabs and formation
 * info types are looked up from ids, including their fallbacks.
 */
package eu.jaltevia.topeleven.android.modules.squad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SquadRulesTest {

	@Test
	public void eachPitchPositionHasARoleFromTheGoalkeeperToTheForwards() {
		int places = 0;
		for (int column : Formations.columnSizes) {
			places += column;
		}
		// The column sizes must add up to positionCount, which is also the length of
		// positionRoles.
		assertEquals(Formations.positionCount, places);
		assertEquals(Formations.positionCount, RoleNames.positionRoles.length);
		assertEquals("GK", RoleNames.names[RoleNames.positionRoles[0]]);
		// the defence's wings and centre, then the three forwards
		assertEquals("DL", RoleNames.names[RoleNames.positionRoles[1]]);
		assertEquals("DC", RoleNames.names[RoleNames.positionRoles[3]]);
		assertEquals("DR", RoleNames.names[RoleNames.positionRoles[5]]);
		assertEquals("ST", RoleNames.names[RoleNames.positionRoles[Formations.positionCount - 1]]);
	}

	@Test
	public void theListViewsFollowTheViewMenuAndAnUnknownOneIsTheGeneralView() {
		assertEquals(SquadActivity.VIEW_TITLES.length, SquadTab.values().length);
		assertEquals(SquadTab.CONTRACT, SquadTab.fromId(6));
		// 42 is no known id, so fromId falls back to GENERAL_INFO; a null id gives the condition
		// info type.
		assertEquals(SquadTab.GENERAL_INFO, SquadTab.fromId(42));
		assertEquals(FormationInfoType.FORMATION_INFO_CONDITION, FormationInfoType.fromId(null));
	}
}
