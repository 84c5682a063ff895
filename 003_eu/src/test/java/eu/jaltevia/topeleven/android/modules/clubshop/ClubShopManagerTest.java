package eu.jaltevia.topeleven.android.modules.clubshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.proto.Document;
import app.proto.Envelope3;
import app.proto.Request;

import eu.jaltevia.gameserver.GameServer;
import eu.jaltevia.topeleven.android.Screens;
import eu.jaltevia.topeleven.android.framework.services.ServiceLocator;
import eu.jaltevia.topeleven.android.modules.IModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallback;
import eu.jaltevia.topeleven.android.modules.ModuleCallbackType;
import eu.jaltevia.topeleven.android.modules.ModuleListener;
import eu.jaltevia.topeleven.android.modules.ModuleUser;
import eu.jaltevia.topeleven.android.modules.SerializableReturnObject;
import eu.jaltevia.topeleven.android.modules.friend.FriendBroadcastManager;
import eu.jaltevia.topeleven.android.network.NetworkService;
import eu.jaltevia.topeleven.android.network.requests.RequestType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClubShopManagerTest {

	/** Keeps the refusals' statuses. */
	static final class Refusals extends ModuleListener {
		final List<Object> statuses;

		Refusals(List<Object> statuses) {
			super(RequestType.BUY_SHOP_ITEM, (ModuleUser) null);
			this.statuses = statuses;
		}

		@Override
		public ModuleListener clone() {
			return new Refusals(statuses);
		}

		@Override
		public List<ModuleCallback> getModuleCallbacks() {
			return Arrays.asList(new ModuleCallback(ModuleCallbackType.ERROR, new IModuleCallback() {
				@Override
				public void moduleCallback(SerializableReturnObject answer) {
					statuses.add(answer.getResult());
				}
			}));
		}
	}

	private final ClubShopManager shop = ClubShopManager.getInstance();

	@Before
	public void logInAndLoadTheShop() {
		NetworkService.getInstance().clear();
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		shop.sendRequest(RequestType.GET_SHOP_ITEMS, Envelope3.getDefaultInstance(), null);
	}

	@Test
	public void boughtItemsGoToTheStorageUntilTheTokensDoNotReach() {
		Document emblem = shop.getItems(ShopCategory.EMBLEMS).get(0);
		Document jersey = shop.getItems(ShopCategory.JERSEYS).get(0);
		int stored = shop.getStorageCount();

		shop.buyItem(emblem, null);
		assertEquals(stored + 1, shop.getStorageCount());
		assertFalse(shop.isBuyPending());

		List<Object> refusals = new ArrayList<Object>();
		shop.buyItem(jersey, new Refusals(refusals));
		assertEquals(Arrays.<Object>asList(GameServer.NOT_ENOUGH_TOKENS), refusals);
		assertEquals(stored + 1, shop.getStorageCount());

		shop.useItem(shop.getItems(ShopCategory.STORAGE).get(0), null, null);
		assertTrue(shop.isEquipped(shop.getItems(ShopCategory.STORAGE).get(0)));
	}

	@Test
	public void aFriendGetsOneFreeGift() {
		Screens.Clock server = new Screens.Clock();
		NetworkService.getInstance().setServer(server);
		ServiceLocator.getInstance().loginAsGuest();
		shadowOf(Looper.getMainLooper()).idle();
		long friend = ServiceLocator.getInstance().getAccountSession().getManagerInfo().getId() * 100 + 1;
		FriendBroadcastManager.getInstance().sendRequest(RequestType.ADD_FRIEND, Request.newBuilder().setId(friend).build(), null);
		server.now += 3600 * 1000L;
		server.tick();
		Document gift = shop.getItems(ShopCategory.GIFT).get(0);

		shop.sendFreeGift(gift.getCode(), 0, new long[] { friend }, null);

		assertEquals(0, shop.filterFriendIds(new long[] { friend }).length);
		assertEquals(1, shop.filterFriendIds(new long[] { friend + 1 }).length);
	}
}
