// Stand-in for the survey SDK's placement configuration (com.minolin.tapsdk.models.configuration.TRConfiguration),
// read from JSON: the web view's frame and look, and the navigation bar with its abandon dialog.
package com.minolin.tapsdk.models.configuration

import kotlinx.serialization.Serializable

@Serializable
class TRConfiguration(val webview: WebViewConfig? = null, val navigationBar: NavigationBar? = null)

@Serializable
class WebViewConfig(val scrolling: Int? = null, val frame: Frame? = null, val layer: Layer? = null)

@Serializable
class Layer(val cornerRadius: Float? = null)

@Serializable
class NavigationBar(val title: String? = null, val backgroundColor: String? = null, val abandonNavItem: AbandonNavItem? = null)

@Serializable
class AbandonNavItem(val title: String? = null, val abandonModal: AbandonModal? = null)

@Serializable
class AbandonModal(val message: String? = null, val actionTitle: String? = null, val dismissTitle: String? = null)
