/* Stand-in for the framework's module type: a service that is started before use and stopped after. */
package com.top_logic.basic.module;

public interface ServiceModule {

	void startUp();

	void shutDown();
}
