package eu.jaltevia.topeleven.android.modules.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.jaltevia.topeleven.android.gui.ActionBarItem;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FreeTokenManagerTest {

	@Test
	public void aVideoTheAdNetworkCannotPlayIsWithdrawnUntilTheOffersAreRefreshed() {
		FreeTokenManager free = FreeTokenManager.getInstance();
		free.refresh();
		FreeTokenOffer rests = free.getOffer(ActionBarItem.RESTS);
		final List<ModuleCallbackType> outcomes = new ArrayList<ModuleCallbackType>();
		ModuleListener watcher = new ModuleListener(null, (ModuleUser) null) {
			@Override
			public ModuleListener clone() {
				return this;
			}

			@Override
			public List<ModuleCallback> getModuleCallbacks() {
				return Arrays.asList(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
					@Override
					public void moduleCallback(SerializableReturnObject answer) {
						outcomes.add(ModuleCallbackType.ERROR);
					}
				}));
			}
		};

		rests.show(null, ActionBarItem.RESTS, watcher);

		assertEquals(Arrays.asList(ModuleCallbackType.ERROR), outcomes);
		assertFalse(rests.isAvailable());
		assertFalse(free.getOffers().contains(rests));
		free.refresh();
		assertTrue(rests.isAvailable());
	}
}
