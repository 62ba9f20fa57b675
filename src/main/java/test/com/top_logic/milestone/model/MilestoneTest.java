/*
 * Runs the shared milestone tests against milestones created through an MSRangeManager, which
 * first builds a start and an end milestone around the shared date before adding the milestone
 * under test.
 */
package test.com.top_logic.milestone.model;

import com.top_logic.basic.Logger;
import com.top_logic.knowledge.wrap.person.Person;
import com.top_logic.knowledge.wrap.person.PersonManager;
import com.top_logic.milestone.model.EndMilestoneImpl;
import com.top_logic.milestone.model.MSRangeManager;
import com.top_logic.milestone.model.Milestone;
import com.top_logic.milestone.model.StartMilestoneImpl;

import junit.framework.Test;
import junit.textui.TestRunner;

public class MilestoneTest extends IMilestoneTest {

    public MilestoneTest() {
		super();
	}

	@Override
	protected Milestone getTestMilestone() {
		// Each call builds a new range manager owned by the person found under this name, so
		// milestones from separate calls do not share a range; the casts throw ClassCastException
		// if createMilestone returns other types.
		Person theOwner = PersonManager.getManager().getPersonByName("guest_de");
		MSRangeManager range = new MSRangeManager(theOwner);
        StartMilestoneImpl sms = (StartMilestoneImpl) range.createMilestone("Start", "StartMilestone");
        EndMilestoneImpl  ems = (EndMilestoneImpl) range.createMilestone("End","EndMilestone");
        sms.setDate(MilestoneTest.RANGE_BEGIN);
        ems.setDate(MilestoneTest.RANGE_END);
		return range.addNewMilestone(DATE, NAME);
	}
	
	// time range constraint is not forced, there is no range for a Milestone
	@Override
	public void testGetMSRange() {
	}
	
	public static Test suite() {
		return iMilestoneTestSuite(MilestoneTest.class);
	}
	
	public static void main (String[] args) {
		Logger.configureStdout();
	  	TestRunner.run(suite());
	}
}
