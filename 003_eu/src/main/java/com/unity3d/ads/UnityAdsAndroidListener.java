/*
 * Forwards Unity Ads listener callbacks to a Unity game object through UnitySendMessage.
 * initialize registers a single shared listener on its first call and, on every call, points it at
 * the given game object id. Callbacks that arrive while the id is null are dropped.
 */
package com.unity3d.ads;

import com.unity3d.player.UnityPlayer;

class UnityAdsAndroidListener implements IUnityAdsListener
{
	private static UnityAdsAndroidListener	s_Instance = null;

	private String 							m_GameObjectId;

	public static void initialize(String goId)
	{
		if (s_Instance == null)
		{
			s_Instance = new UnityAdsAndroidListener();
			UnityAds.addListener(s_Instance);
		}
		s_Instance.m_GameObjectId = goId;
	}

	@Override
	public void onUnityAdsReady(String placementId)
	{
		if(m_GameObjectId != null)
		{
			UnityPlayer.UnitySendMessage(m_GameObjectId, "onUnityAdsReady", placementId);
		}
	}

	@Override
	public void onUnityAdsStart(String placementId)
	{
		if(m_GameObjectId != null)
		{
			UnityPlayer.UnitySendMessage(m_GameObjectId, "onUnityAdsStart", placementId);
		}
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result)
	{
		if(m_GameObjectId != null)
		{
			// The finish state is sent as "placementId;ordinal", for example "video;2" for the
			// third constant of FinishState, so the receiver must split on ';'.
			UnityPlayer.UnitySendMessage(m_GameObjectId, "onUnityAdsFinish", placementId + ";" + result.ordinal());
		}
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId)
	{
		if(m_GameObjectId != null)
		{
			UnityPlayer.UnitySendMessage(m_GameObjectId, "onUnityAdsError", unityAdsError.toString() + ": " + placementId);
		}
	}
}
