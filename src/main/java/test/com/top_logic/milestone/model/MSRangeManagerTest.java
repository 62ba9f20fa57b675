/*
 * Runs the inherited range tests against MSRangeManager and adds tests for what only this class
 * offers: creating milestones by type name, and veto listeners. Each test builds its own range
 * through createRange, so the tests share no range. suite() wraps the tests in a setup that starts
 * the account module first, because createRange fetches the owner through
 * PersonManager.getManager.
 */
package test.com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;
import com.top_logic.basic.Logger;
import com.top_logic.knowledge.wrap.person.PersonManager;
import com.top_logic.milestone.model.EndMilestoneImpl;
import com.top_logic.milestone.model.MSRange;
import com.top_logic.milestone.model.MSRangeManager;
import com.top_logic.milestone.model.Milestone;
import com.top_logic.milestone.model.StartMilestoneImpl;
import com.top_logic.milestone.util.MilestoneVetoException;
import com.top_logic.milestone.util.MilestoneVetoListener;

import java.util.Date;

import junit.framework.Test;
import junit.textui.TestRunner;

import test.com.top_logic.basic.module.ServiceTestSetup;
import test.com.top_logic.milestone.MilestoneTestSetup;

/**
 * Tests {@link MSRangeManager} against the contract of every <code>MSRange</code>.
 */
public class MSRangeManagerTest extends IMSRangeTest {

	public MSRangeManagerTest(String aName) {
		super(aName);
	}

	@Override
	protected MSRange getTestMSRange() {
		// The three hooks give the inherited tests a full range and ranges that lack one bound.
		return createRange(true, true);
	}

	@Override
	protected MSRange getTestMSRangeWithoutStart() {
		return createRange(false, true);
	}

	@Override
	protected MSRange getTestMSRangeWithoutEnd() {
		return createRange(true, false);
	}

	/**
	 * A new range of guest_de from RANGE_BEGIN to RANGE_END, with the bounds asked for.
	 */
	private MSRangeManager createRange(boolean withStart, boolean withEnd) {
		MSRangeManager range = new MSRangeManager(PersonManager.getManager().getPersonByName("guest_de"));
		// The bounds are set directly on their milestones, because setStartEnd needs both bounds
		// to exist, which a range without a start or an end never has.
		if (withStart) {
			((StartMilestoneImpl) range.createMilestone("Start", "StartMilestone")).setDate(RANGE_BEGIN);
		}
		if (withEnd) {
			((EndMilestoneImpl) range.createMilestone("End", "EndMilestone")).setDate(RANGE_END);
		}
		return range;
	}

	@Override
	public void testMilestoneVetoException() {
		MSRangeManager range = createRange(true, true);
		Date start = range.getStartDate();
		Date end = range.getEndDate();
		MilestoneVetoListener veto = (aRange, aNewStart, aNewEnd) -> {
			throw new MilestoneVetoException("Range is fixed");
		};
		range.addVetoListener(veto);
		try {
			// The listener always vetoes, so this call must throw, and the asserts below check
			// that neither bound moved.
			range.setStartEnd(DATE, DATE);
			fail("Veto listener must stop the change");
		} catch (MilestoneVetoException exception) {
			// expected
		}
		assertEquals("Start changed despite veto", start, range.getStartDate());
		assertEquals("End changed despite veto", end, range.getEndDate());

		range.removeVetoListener(veto);
		try {
			// Without the listener the same call passes: the range has no plain milestones, so a
			// start and end on DATE give the begin and end of DATE's day.
			range.setStartEnd(DATE, DATE);
		} catch (MilestoneVetoException exception) {
			fail("Removed veto listener still asked");
		}
		assertEquals("Start not changed", DateUtil.adjustToDayBegin(DATE), range.getStartDate());
		assertEquals("End not changed", DateUtil.adjustToDayEnd(DATE), range.getEndDate());
	}

	public void testCreateMilestone() {
		MSRangeManager range = createRange(true, true);
		try {
			range.createMilestone("name", "Phase");
			fail("Unknown milestone type must be refused");
		} catch (IllegalArgumentException exception) {
			// expected
		}
		// The new milestone has no date, which getMilestones does not need.
		Milestone milestone = range.createMilestone("name", "Milestone");
		assertEquals("Plain milestone not in range", 1, range.getMilestones(false).size());
		// getMilestones(true) puts the start first and the end last, so the only plain milestone
		// sits at index 1 of three.
		assertEquals("Start and end not around milestones", milestone, range.getMilestones(true).get(1));
		assertEquals("Wrong number of milestones with start and end", 3, range.getMilestones(true).size());
	}

	/**
	 * A link is refused twice and where there is none.
	 */
	public void testRefusedLinks() {
		MSRange range = createRange(true, true);
		// addNewMilestone needs DATE to lie between RANGE_BEGIN and RANGE_END, or it throws before
		// any link is tested.
		Milestone milestone1 = range.addNewMilestone(DATE, "one");
		Milestone milestone2 = range.addNewMilestone(DATE, "two");
		milestone1.addSucessor(milestone2);
		try {
			// milestone2 already lists milestone1 as a predecessor from the link above, so the
			// check on its own side refuses this.
			milestone2.addPredecessor(milestone1);
			fail("A link may not be added twice");
		} catch (IllegalArgumentException exception) {
			// expected
		}
		try {
			// milestone2 has no successors, so removing one fails.
			milestone2.removeSucessor(milestone1);
			fail("A link that does not exist can not be removed");
		} catch (IllegalArgumentException exception) {
			// expected
		}
	}

	public static Test suite() {
		// The null asks for the suite of this class, which the account module is started around;
		// the milestone setup then wraps the result.
		return MilestoneTestSetup.createMilestoneSetup(
			ServiceTestSetup.createSetup(null, MSRangeManagerTest.class, PersonManager.Module.INSTANCE));
	}

	public static void main(String[] args) {
		Logger.configureStdout();
		TestRunner.run(suite());
	}
}
