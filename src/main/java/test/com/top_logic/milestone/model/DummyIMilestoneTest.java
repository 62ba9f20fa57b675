package test.com.top_logic.milestone.model;

import com.top_logic.basic.Logger;
import com.top_logic.milestone.model.MSRange;
import com.top_logic.milestone.model.Milestone;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

import test.com.top_logic.milestone.MilestoneTestSetup;

/**
 * Tests for classes implementing the interface <code>Milestone</code>. This
 * class tests <code>DummyMilestone</code>.
 */
public class DummyIMilestoneTest extends IMilestoneTest {

	public DummyIMilestoneTest(String aName) {
		super(aName);
	}

	/**
	 * @see IMilestoneTest#getTestMilestone()
	 */
	@Override
    protected Milestone getTestMilestone() {
		return new DummyMilestone(DATE,
								NAME,
								RANGE_BEGIN,
								RANGE_END);
	}

	/**
	 * The range a milestone builds for itself lists and takes new milestones.
	 */
	public void testAddToOwnRange() {
		MSRange range = getTestMilestone().getMSRange();
		Milestone milestone = range.addNewMilestone(DATE, NAME);
		assertTrue("MilestoneImpl not in list of milestones", range.getMilestones(false).contains(milestone));
	}

	public static Test suite() {
		// The suite runs inside the milestone setup, so every test method has the knowledge base
		// and data manager configured around it.
		return MilestoneTestSetup.createMilestoneSetup(new TestSuite(DummyIMilestoneTest.class));
	}
	
	public static void main(String[] args) {
		SHOW_TIME = true;
		// Logging goes to standard output only when the test is started stand-alone through main.
		Logger.configureStdout();
		TestRunner.run(suite());
	}
}
