/*
 * Wraps a milestone test in nested setups: the meta-attribute service module, a single knowledge
 * base, a data manager and a module licence. Each setup is applied around the result of the
 * previous one.
 */
package test.com.top_logic.milestone;

import com.top_logic.element.meta.kbbased.WrapperMetaAttributeUtil;

import junit.framework.Test;

import test.com.top_logic.ModuleLicenceTestSetup;
import test.com.top_logic.TLTestSetup;
import test.com.top_logic.basic.module.ServiceTestSetup;
import test.com.top_logic.dob.persist.DataManagerFactory;
import test.com.top_logic.dob.persist.DataManagerTestSetup;
import test.com.top_logic.knowledge.KBSetup;

/**
 * TestSetup for Milestones.
 */
public class MilestoneTestSetup extends TLTestSetup {
	
	/** 
	 * A test setup for milestones.
	 */ 
	public static Test createMilestoneSetup(Test test) {
        // Innermost wrapper; reordering these calls changes how the setups nest around the test.
        test = ServiceTestSetup.createSetup(test, WrapperMetaAttributeUtil.Module.INSTANCE);
		test = KBSetup.getSingleKBTest(test);
		test = DataManagerTestSetup.createDataManagerTestSetup(test, DataManagerFactory.NEW_DATA_MANAGER_DEFAULT_INSTANCE);
		return ModuleLicenceTestSetup.setupModule(test);
	}
	
}
