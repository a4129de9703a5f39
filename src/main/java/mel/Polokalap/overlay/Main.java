/*
 * Holds the shared config, created and loaded when the class initializes; the mod initializer
 * itself does no work.
 */
package mel.Polokalap.overlay;

import mel.Polokalap.overlay.client.config.MainConfig;

import net.fabricmc.api.ModInitializer;

public class Main implements ModInitializer {

	public static final MainConfig CONFIG = MainConfig.createAndLoad();


	@Override
	public void onInitialize() {

	}
}
