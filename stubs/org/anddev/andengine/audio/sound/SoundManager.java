/*
 * Stand-in for AndEngine (no registry serves it): the engine's audio device, not rebuilt.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
