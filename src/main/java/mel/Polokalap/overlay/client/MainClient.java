/*
 * Client entry point whose initializer registers nothing and does no work.
 */
package mel.Polokalap.overlay.client;

import net.fabricmc.api.ClientModInitializer;

public class MainClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {

	}
}
