/*
 * Defines a shared set of JUnit checks that a Milestone implementation must pass. A subclass
 * supplies fresh milestones through getTestMilestone. Each test then drives the reached flag, the
 * name, the date range and the successor and predecessor links through the Milestone interface and
 * asserts the results. The link tests rely on both sides staying in step, so adding or removing a
 * successor on one milestone must also change the predecessors of the other. The static date
 * fields fix the expected range for a run, and iMilestoneTestSuite builds the setup that
 * subclasses return from their suite method.
 */
package test.com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;
import com.top_logic.knowledge.wrap.person.PersonManager;
import com.top_logic.milestone.model.MSRange;
import com.top_logic.milestone.model.Milestone;

import java.util.Collection;
import java.util.Date;

import junit.framework.Test;

import test.com.top_logic.basic.BasicTestCase;
import test.com.top_logic.basic.module.ServiceTestSetup;
import test.com.top_logic.milestone.MilestoneTestSetup;

/**
 * Common tests for {@link Milestone} implementations.
 */
public abstract class IMilestoneTest extends BasicTestCase {

	/**
	 * Expected name of the milestone returned by getTestMilestone; testSetName checks it before
	 * renaming.
	 */
	protected static String NAME = "name";

	/**
	 * Taken once when the class loads, so all tests and milestones created in one run refer to the
	 * same instant.
	 */
	protected static Date DATE = new Date();

	/**
	 * One day in milliseconds: 3600 * 24 * 1000 = 86,400,000, computed as int and then widened to
	 * long, which fits well inside the int range.
	 */
	protected static long DELTA = 3600 * 24 * 1000;

	/**
	 * One day before DATE; testGetMSRange expects the range start to be this date moved to the
	 * beginning of its day.
	 */
	protected static Date RANGE_BEGIN = new Date(DATE.getTime() - DELTA);

	/**
	 * One day after DATE; testGetMSRange expects the range end to be this date moved to the end of
	 * its day.
	 */
	protected static Date RANGE_END = new Date(DATE.getTime() + DELTA);

    public IMilestoneTest() {
		super();
	}

	public IMilestoneTest(String name) {
		super(name);
	}

	/**
	 * Checks that a fresh milestone starts unreached and that setReached stores both true and
	 * false, reading the value back after each call.
	 */
	public void testSetValues() {
		Milestone ms = this.getTestMilestone();
		assertFalse("new milestone may not be reached", ms.isReached());
		boolean bValue = true;
		ms.setReached(bValue);
		assertEquals("reached not set", bValue, ms.isReached());
		bValue = false;
		ms.setReached(bValue);
		assertEquals("reached not set", bValue, ms.isReached());
	}

	/**
	 * Besides the round trip of a valid name, requires setName to reject both null and the empty
	 * string with IllegalArgumentException; any other exception type escapes the catch and fails
	 * the test as an error.
	 */
	public void testSetName() {
		Milestone ms = this.getTestMilestone();
		assertEquals("Wrong name", NAME, ms.getName());
		String newName = "newName";
		ms.setName(newName);
		assertEquals("Wrong new name", newName, ms.getName());
		try {
			ms.setName(null);
			fail("Null is not an allowed name");
		} catch (IllegalArgumentException ex) {
			// expected
		}
		try {
			ms.setName("");
			fail("Empty String is not an allowed name");
		} catch (IllegalArgumentException ex) {
			// expected
		}
	}

	/**
	 * The range is expected to cover whole days, compared as millisecond values: with DATE at
	 * noon, RANGE_BEGIN is noon the day before and the expected start is the beginning of that
	 * earlier day, while the expected end is the end of the day after DATE.
	 */
	public void testGetMSRange() {
		Milestone ms = this.getTestMilestone();
		MSRange range = ms.getMSRange();
		assertNotNull(range);
		assertEquals("Range has wrong start", DateUtil.adjustToDayBegin(RANGE_BEGIN).getTime(), range.getStartDate().getTime());
		assertEquals("Range has wrong end", DateUtil.adjustToDayEnd(RANGE_END).getTime(), range.getEndDate().getTime());
	}

	public void testSetReached() {
		Milestone milestone = this.getTestMilestone();
		assertFalse("MilestoneImpl is initially reched", milestone.isReached());
		milestone.setReached(true);
		assertTrue("MilestoneImpl can not be set reched", milestone.isReached());
		milestone.setReached(false);
		assertFalse("MilestoneImpl can not be set unreched", milestone.isReached());
	}

	/**
	 * Each getTestMilestone call yields a separate milestone, so three distinct objects are linked
	 * here.
	 */
	public void testGetSuccessors() {
		Milestone milestone1 = this.getTestMilestone();
		Milestone milestone2 = this.getTestMilestone();
		Milestone milestone3 = this.getTestMilestone();
		milestone1.addSucessor(milestone2);
		Collection<Milestone> successors = milestone1.getSuccessors();
		assertEquals("Wrong number of successors", 1, successors.size());
		assertTrue("Sucessor not in List of successors", successors.contains(milestone2));
		// Any exception from add or remove counts as proof that the returned collection cannot be
		// changed; the catch accepts every Exception type, not only UnsupportedOperationException.
		try {
			successors.add(milestone3);
			fail("List of successors not unmodifiable");
		} catch (Exception ex) {
			// expected
		}
		try {
			successors.remove(milestone2);
			fail("List of successors not unmodifiable");
		} catch (Exception ex) {
			// expected
		}
	}
	
	/**
	 * One link is added from the successor side and one from the predecessor side; both must
	 * appear in milestone1's successors, which shows that addPredecessor also updates the other
	 * milestone.
	 */
	public void testAddSucessor(){
		Milestone milestone1 = this.getTestMilestone();
		Milestone milestone2 = this.getTestMilestone();
		Milestone milestone3 = this.getTestMilestone();
		milestone1.addSucessor(milestone2);
		Collection<Milestone> successors = milestone1.getSuccessors();
		assertEquals("Wrong number of successors", 1, successors.size());
		assertTrue("Sucessor not in List of successors", successors.contains(milestone2));
		// symmetrical insert
		milestone3.addPredecessor(milestone1);
		successors = milestone1.getSuccessors();
		assertEquals("Wrong number of successors", 2, successors.size());
		assertTrue("Sucessor 2 not in List of successors", successors.contains(milestone2));
		assertTrue("Sucessor 3 not in List of successors", successors.contains(milestone3));
		// Null and the milestone itself must both be rejected with IllegalArgumentException, so a
		// self-loop cannot enter the successor list.
		try {
			milestone1.addSucessor(null);
			fail("Null can not be added as a successor");
		} catch (IllegalArgumentException ex) {
			// expected
		}
		try {
			milestone1.addSucessor(milestone1);
			fail("A milestone can not be a successor of itself");
		} catch (IllegalArgumentException ex) {
			// expected
		}
	}
	
	/**
	 * Checks that removeSucessor drops only the given milestone, leaving milestone3 linked, and
	 * also clears milestone1 from milestone2's predecessors.
	 */
	public void testRemoveSucessor(){
		Milestone milestone1 = this.getTestMilestone();
		Milestone milestone2 = this.getTestMilestone();
		Milestone milestone3 = this.getTestMilestone();
		milestone1.addSucessor(milestone2);
		milestone1.addSucessor(milestone3);
		Collection<Milestone> successors = milestone1.getSuccessors();
		assertEquals("Wrong number of successors", 2, successors.size());
		assertTrue("Sucessor 2 not in List of successors", successors.contains(milestone2));
		assertTrue("Sucessor 3 not in List of successors", successors.contains(milestone3));
		// Confirms before removal that addSucessor filled the reverse side, so the later count of
		// zero shows the removal worked rather than a missing insert.
		Collection<Milestone> predecessors = milestone2.getPredecessors();
		assertEquals("Wrong number of predecessors", 1, predecessors.size());
		assertTrue("Predecessor 1 not in List of predecessors", predecessors.contains(milestone1));
		milestone1.removeSucessor(milestone2);
		successors = milestone1.getSuccessors();
		assertEquals("Wrong number of successors", 1, successors.size());
		assertTrue("Sucessor 3 not in List of successors", successors.contains(milestone3));
		// symmetrical removal
		predecessors = milestone2.getPredecessors();
		assertEquals("Wrong number of predecessors", 0, predecessors.size());
	}
	
	/**
	 * Mirror of testGetSuccessors for the predecessor collection.
	 */
	public void testGetPredecessors() {
		Milestone milestone1 = this.getTestMilestone();
		Milestone milestone2 = this.getTestMilestone();
		Milestone milestone3 = this.getTestMilestone();
		milestone1.addPredecessor(milestone2);
		Collection<Milestone> predecessors = milestone1.getPredecessors();
		assertEquals("Wrong number of predecessors", 1, predecessors.size());
		assertTrue("Sucessor not in List of predecessors", predecessors.contains(milestone2));
		try {
			predecessors.add(milestone3);
			fail("List of predecessors not unmodifiable");
		} catch (Exception ex) {
			// expected
		}
		try {
			predecessors.remove(milestone2);
			fail("List of predecessors not unmodifiable");
		} catch (Exception ex) {
			// expected
		}
	}
	
	/**
	 * Mirror of testAddSucessor: milestone3 becomes a predecessor through its own addSucessor
	 * call, so milestone1's predecessors must grow to two.
	 */
	public void testAddPredecessor(){
		Milestone milestone1 = this.getTestMilestone();
		Milestone milestone2 = this.getTestMilestone();
		Milestone milestone3 = this.getTestMilestone();
		milestone1.addPredecessor(milestone2);
		Collection<Milestone> predecessors = milestone1.getPredecessors();
		assertEquals("Wrong number of predecessors", 1, predecessors.size());
		assertTrue("Sucessor not in List of predecessors", predecessors.contains(milestone2));
		// symmetrical insert
		milestone3.addSucessor(milestone1);
		predecessors = milestone1.getPredecessors();
		assertEquals("Wrong number of predecessors", 2, predecessors.size());
		assertTrue("Sucessor 2 not in List of predecessors", predecessors.contains(milestone2));
		assertTrue("Sucessor 3 not in List of predecessors", predecessors.contains(milestone3));
		try {
			milestone1.addPredecessor(null);
			fail("Null can not be added as a predecessor");
		} catch (IllegalArgumentException ex) {
			// expected
		}
		try {
			milestone1.addPredecessor(milestone1);
			fail("A milestone can not be a predecessor of itself");
		} catch (IllegalArgumentException ex) {
			// expected
		}
	}
	
	/**
	 * Mirror of testRemoveSucessor: after removePredecessor, milestone2 must have no successors
	 * left.
	 */
	public void testRemovePredecessor(){
		Milestone milestone1 = this.getTestMilestone();
		Milestone milestone2 = this.getTestMilestone();
		Milestone milestone3 = this.getTestMilestone();
		milestone1.addPredecessor(milestone2);
		milestone1.addPredecessor(milestone3);
		Collection<Milestone> predecessors = milestone1.getPredecessors();
		assertEquals("Wrong number of addPredecessor", 2, predecessors.size());
		assertTrue("Sucessor 2 not in List of predecessors", predecessors.contains(milestone2));
		assertTrue("Sucessor 3 not in List of predecessors", predecessors.contains(milestone3));
		Collection<Milestone> successors = milestone2.getSuccessors();
		assertEquals("Wrong number of successors", 1, successors.size());
		assertTrue("Predecessor 1 not in List of successors", successors.contains(milestone1));
		milestone1.removePredecessor(milestone2);
		predecessors = milestone1.getPredecessors();
		assertEquals("Wrong number of predecessors", 1, predecessors.size());
		assertTrue("Sucessor 3 not in List of predecessors", predecessors.contains(milestone3));
		// symmetrical removal
		successors = milestone2.getSuccessors();
		assertEquals("Wrong number of successors", 0, successors.size());
	}
	
	

	/**
	 * Must return a new milestone on each call, unlinked, unreached and named NAME; testGetMSRange
	 * also expects its range to span RANGE_BEGIN to RANGE_END.
	 */
	protected abstract Milestone getTestMilestone();
	
	/**
	 * Wraps testClass in a service setup that starts the PersonManager module and then in the
	 * milestone setup, so both surround the subclass's tests.
	 */
	protected static Test iMilestoneTestSuite(Class<? extends IMilestoneTest> testClass) {
		return MilestoneTestSetup.createMilestoneSetup(ServiceTestSetup.createSetup(null, testClass, PersonManager.Module.INSTANCE));
	}
}
