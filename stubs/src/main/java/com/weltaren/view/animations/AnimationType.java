// Stand-in for the offer network SDK's popup animations (com.weltaren.view.animations.AnimationType).
package com.weltaren.view.animations;

public enum AnimationType { NONE, FADE, SCALE }
