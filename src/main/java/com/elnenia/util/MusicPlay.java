/*
 * A daemon thread that plays one sound URL as a Clip, sleeping for the clip's length before
 * closing it.
 */
package com.elnenia.util;

import java.net.URL;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Plays a WAV sound in its own thread. A missing sound or a machine without sound is silent.
 */
public class MusicPlay extends Thread {

	private URL url;

	public MusicPlay(URL url) {
		this.url = url;
		// As a daemon, a sound still playing does not keep the application alive.
		setDaemon(true);
	}

	public void run() {
		if (url == null)
			return;
		try {
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(url));
			clip.start();
			// start returns at once, so the thread sleeps the clip length in milliseconds, at
			// least 1: a 2.5-second clip sleeps 2500 ms.
			Thread.sleep(Math.max(clip.getMicrosecondLength() / 1000, 1));
			clip.close();
		} catch (Exception e) {
			// no sound device: nothing to play on
		}
	}
}
