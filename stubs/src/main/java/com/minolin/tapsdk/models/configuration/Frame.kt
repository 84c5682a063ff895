// Stand-in for the survey SDK's frame of a web view in dp (com.minolin.tapsdk.models.configuration.Frame).
package com.minolin.tapsdk.models.configuration

import kotlinx.serialization.Serializable

@Serializable
class Frame(var x: Float? = null, var y: Float? = null, var width: Float? = null, var height: Float? = null)
