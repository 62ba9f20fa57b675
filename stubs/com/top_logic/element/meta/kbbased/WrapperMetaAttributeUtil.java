/* Stand-in for the framework's meta attribute helpers: their module, which holds nothing this project uses. */
package com.top_logic.element.meta.kbbased;

import com.top_logic.basic.module.ServiceModule;

public class WrapperMetaAttributeUtil {

	public static final class Module implements ServiceModule {

		public static final Module INSTANCE = new Module();

		@Override
		public void startUp() {
			// Nothing to start.
		}

		@Override
		public void shutDown() {
			// Nothing to stop.
		}
	}
}
