package test.com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;
import com.top_logic.milestone.model.MSRange;
import com.top_logic.milestone.model.Milestone;

import java.util.Date;

import test.com.top_logic.basic.BasicTestCase;

/**
 * Test basic behaviour of any class implementing <code>MSRange</code>.
 * Any test class implementing this interface must implement
 * <code>getTestMSRange</code> returning a range suitable for testing.
 */
public abstract class IMSRangeTest extends BasicTestCase {
	/**
	 * Set once when the class loads, so all tests share one reference instant.
	 */
	protected static       Date    DATE         = new Date();
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in int before widening to long.
	 */
	protected static       long    DELTA        = 24*60*60*1000; // one day
	/**
	 * The range spans one day either side of DATE; implementations round it to 00:00 on the day
	 * before DATE up to the end of the day after DATE.
	 */
	protected static       Date    RANGE_BEGIN  = new Date(DATE.getTime() - DELTA);
	protected static       Date    RANGE_END    = new Date(DATE.getTime() + DELTA);
	
	
	public IMSRangeTest(String aName) {
		super(aName);
	}

	public void testGetStartDate() {
		MSRange range;
		
		range = getTestMSRange();
		// Implementations must round the start down to the beginning of its day.
		assertEquals("TestRange has wrong start",
					 DateUtil.adjustToDayBegin(RANGE_BEGIN).getTime(),
					 range.getStartDate().getTime());

		// Null means the implementation does not allow a range without start, so this check is
		// skipped.
		range = getTestMSRangeWithoutStart();
		if (range != null) {
			try {
				range.getStartDate();
				fail("Range without start can not tell its start date");
			}
			catch (IllegalStateException exception) {
				// This exception must be thrown here: this is a passed test.
			}
		}			
	}

	public void testGetEndDate() {
		MSRange range;
		
		range = getTestMSRange();
		// Implementations must round the end up to the end of its day.
		assertEquals("TestRange has wrong end",
					 DateUtil.adjustToDayEnd(RANGE_END).getTime(),
					 range.getEndDate().getTime());

		// Null means a range without end is not supported, so the check is skipped.
		range = getTestMSRangeWithoutEnd();
		if (range != null) {
			try {
				range.getEndDate();
				fail("Range without end can not tell its end date");
			}
			catch (IllegalStateException exception) {
				// This exception must be thrown here: this is a passed test.
			}
		}		
	}

	public void testMove() {
		MSRange range      = getTestMSRange();
		// Half a day after DATE; this is still before the end of the day after DATE, so it lies
		// inside the range.
		Date    newDate    = new Date(DATE.getTime() + DELTA/2);
		Milestone  milestone  = range.addNewMilestone(newDate, "Mistral");
		// New milestones must be placed at noon of the given day, not at the exact instant.
		assertEquals("Wrong new date",
					 DateUtil.adjustToNoon(newDate).getTime(),
					 milestone.getDate().getTime());
		
		// getTestMSRange must return a new range per call, so milestone2 belongs to a different
		// range than range.
		MSRange range2     = getTestMSRange();
		Milestone  milestone2 = range2.addNewMilestone(newDate, "F\u00f6hn");
		
		try {
			range.move(milestone, null);
			fail("Null is not an allowed date");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			range.move(null, newDate);
			fail("Null is not an allowed milestone");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			// Moving a milestone owned by another range must throw, not silently re-home it.
			range.move(milestone2, newDate);
			fail("MilestoneImpl does not belong to range");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}

		// Two days after DATE lies past the end of the day after DATE; move must return false here
		// rather than throw.
		newDate = new Date(DATE.getTime() + 2 * DELTA);
		assertFalse("Date may not be after end of MSRange",
					range.move(milestone, newDate));
		
		// Two days before DATE lies before 00:00 on the day before DATE, so move must also return
		// false.
		newDate = new Date(DATE.getTime() - 2 * DELTA);
		assertFalse("Date may not be before start of MSRange",
					range.move(milestone, newDate));		
	}

	public void testSetStartEnd() throws Exception {
		MSRange range = getTestMSRange();
		// After rounding, the new range runs from the start of today to the end of tomorrow.
		Date newStart = new Date();
		Date newEnd   = new Date(newStart.getTime() + DELTA);
		
		range.setStartEnd(newStart, newEnd);
		
		assertEquals("Start date wrong",
					 DateUtil.adjustToDayBegin(newStart).getTime(),
					 range.getStartDate().getTime());
		assertEquals("End date wrong",
					 DateUtil.adjustToDayEnd(newEnd).getTime(),
					 range.getEndDate().getTime());
		
		// Check error cases
		// Start after end
		try {
			// Arguments swapped, so start lies one day after end.
			range.setStartEnd(newEnd, newStart);
			fail("Start may not be after end");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}

		// Null for end
		try {
			// Only the null end is under test; newEnd as start would be valid on its own.
			range.setStartEnd(newEnd, null);
			fail("End may not be null");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}

		// Null for start
		try {
			range.setStartEnd(null, newStart);
			fail("Start may not be null");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		/** add a milestone in the range and try to move start or end past it. */
 		Date msDate     = new Date(newStart.getTime() + DELTA/2);
		range.addNewMilestone(msDate, "MSName");
		// msDate is half a day after newStart; start2 lies one day after it and end2 one day
		// before it, so each bound would cross the milestone. The other bound lies one day
		// beyond, so only the milestone stands in the way.
		Date start2 = new Date (msDate.getTime() + DELTA);
		Date end2   = new Date (msDate.getTime() - DELTA);

		// Start after milestone
		try {
			range.setStartEnd(start2, new Date(start2.getTime() + DELTA));
			fail("Start may not be after existing milestone");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		// End before milestone
		try {
			range.setStartEnd(new Date(end2.getTime() - DELTA), end2);
			fail("End may not be before existing milestone");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
	}

	public void testAddNewMilestone() {
		MSRange range, range1, range2;
		Date         toLate, toEarly, correct;
		long         startTime, endTime;
		String       name;
		
		range     = getTestMSRange();
		startTime = range.getStartDate().getTime();
		endTime   = range.getEndDate().getTime();	
		// One day outside either bound, so both dates lie outside the range whatever the rounding.
		toLate    = new Date(endTime   + DELTA);
		toEarly   = new Date(startTime - DELTA);
		// Range midpoint: with 00:00 on the day before DATE and the end of the day after DATE,
		// this lands near noon on DATE's own day.
		correct   = new Date(startTime + (endTime - startTime)/2);	
		name      = "name";

		// Milestone may not be created earlier/later than start/end of MSRange.
		try {
			range.addNewMilestone(toEarly, name);
			fail("MilestoneImpl before start may not be added");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			range.addNewMilestone(toLate, name);
			fail("MilestoneImpl after end may not be added");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			range.addNewMilestone(null, name);
			fail("MilestoneImpl with date = null may not be added");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			range.addNewMilestone(correct, null);
			fail("MilestoneImpl with name = null may not be added");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			range.addNewMilestone(correct, "");
			fail("MilestoneImpl with empty name may not be added");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
														
		range.addNewMilestone(correct, name);
		/** Careful not to include StartMilestone and EndMilestone */
		assertEquals("Wrong number of milestones",
					 1,
					 range.getMilestones(false).size());									
		
		// Either call may return null, meaning that kind of range is not supported and its check
		// is skipped.
		range1 = getTestMSRangeWithoutStart();
		range2 = getTestMSRangeWithoutEnd();
		if (range1 != null) {
			try {
				range1.addNewMilestone(correct, name);
				fail("Range without start can not add a milestone");
			}
			catch (IllegalStateException exception) {
				// This exception must be thrown here: this is a passed test.
			}
		}		 
		
		if (range2 != null) {
			try {
				range2.addNewMilestone(correct, name);
				fail("Range without end can not add a milestone");
			}
			catch (IllegalStateException exception) {
				// This exception must be thrown here: this is a passed test.
			}
		}		 		
	}
	
	public void testGetMilestones() {
		MSRange range, range1, range2;
		Milestone   ms1, ms2;
		Date         correct;
		long         startTime, endTime;
		String       name;
		
		range     = getTestMSRange();
		startTime = range.getStartDate().getTime();
		endTime   = range.getEndDate().getTime();	
		correct   = new Date(startTime + (endTime - startTime)/2);	
		name      = "name";
		ms1       = range.addNewMilestone(correct, name);
		
		/** Careful not to include StartMilestone and EndMilestone */
		assertEquals("Wrong number of milestones",
					 1,
					 range.getMilestones(false).size());
		assertTrue("MilestoneImpl not in list of milestones",
					range.getMilestones(false).contains(ms1));

		// Same date and name are allowed again; the result must be a second, separate entry.
		ms2       = range.addNewMilestone(correct, name);
		/** Careful not to include StartMilestone and EndMilestone */
		assertEquals("Wrong number of milestones",
					 2,
					 range.getMilestones(false).size());
		assertTrue("MilestoneImpl not in list of milestones",
					range.getMilestones(false).contains(ms1));
		assertTrue("MilestoneImpl not in list of milestones",
					range.getMilestones(false).contains(ms2));
		
		range1 = getTestMSRangeWithoutStart();
		range2 = getTestMSRangeWithoutEnd();
		if (range1 != null) {
			try {
				// Listing with start and end included must fail when the range lacks either of
				// them.
				range1.getMilestones(true);
				fail("Range without start can not getMilestones");
			}
			catch (IllegalStateException exception) {
				// This exception must be thrown here: this is a passed test.
			}
		}		 
		
		if (range2 != null) {
			try {
				range2.getMilestones(true);
				fail("Range without end can not getMilestones");
			}
			catch (IllegalStateException exception) {
				// This exception must be thrown here: this is a passed test.
			}
		}		 		
	}

	public void testRemoveMilestone() {
		MSRange range;
		Milestone   ms1, ms2;
		Date         correct;
		long         startTime, endTime;
		String       name;
		
		range     = getTestMSRange();
		startTime = range.getStartDate().getTime();
		endTime   = range.getEndDate().getTime();	
		correct   = new Date(startTime + (endTime - startTime)/2);	
		name      = "name";
		ms1       = range.addNewMilestone(correct, name);
		ms2       = range.addNewMilestone(correct, name);
		
		/** Careful not to include StartMilestone and EndMilestone */
		assertEquals("Wrong number of milestones",
					 2,
					 range.getMilestones(false).size());
		assertTrue("MilestoneImpl not in list of milestones",
					range.getMilestones(false).contains(ms1));
		assertTrue("MilestoneImpl not in list of milestones",
					range.getMilestones(false).contains(ms2));
		
		// Removal must not touch other milestones that share the same date and name.
		range.removeMilestone(ms1);
		/** Careful not to include StartMilestone and EndMilestone */
		assertEquals("Wrong number of milestones",
					 1,
					 range.getMilestones(false).size());
		assertTrue("MilestoneImpl not in list of milestones",
					range.getMilestones(false).contains(ms2));
		assertFalse("MilestoneImpl in list of milestones",
					 range.getMilestones(false).contains(ms1));
		
		try {
			range.removeMilestone(null);
			fail("Null can not be removed as a milestone");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}
		
		try {
			// ms1 is already removed, so it no longer belongs to the range and must throw rather
			// than return false.
			range.removeMilestone(ms1);
			fail("A milestone not belonging to a MSRange can not be removed");
		}
		catch (IllegalArgumentException exception) {
			// This exception must be thrown here: this is a passed test.
		}		
	}

	/**
	 * Test the <code>MSRange</code> with veto-listeners.
	 */
	public void testAddVetoListener() {
		//TODO Implement testAddVetoListener().
	}

	/**
	 * Test the <code>MSRange</code> with veto-listeners.
	 */
	public void testRemoveVetoListener() {
		//TODO Implement testRemoveVetoListener().
	}

	/**
	 * Test the <code>MSRange</code> with change-listeners.
	 */
	public void testAddChangeListener() {
		//TODO Implement testAddChangeListener().
	}

	/**
	 * Test the <code>MSRange</code> with change-listeners.
	 */
	public void testRemoveChangeListener() {
		//TODO Implement testRemoveChangeListener().
	}

	/**
	 * Test the exception <code>MilestoneVetoException</code>.
	 */
	public abstract void testMilestoneVetoException();
		

	/** The MSRange to use for most tests with 
	 * start <= end. 
	 * 
	 * @return A <code>MSRange</code> with non-null
	 *         start and end date.
	 */
	protected abstract MSRange getTestMSRange();

	/** The MSRange to the special case of start == null
	 * for those implementations of <code>MSRange</code> where
	 * this is allowed.<br>
	 *  
	 * This method might also return null to indicate that
	 * this range does not allow null-start.
	 * 
	 * @return A <code>MSRange</code> with null start and non-null
	 *         end date.
	 */
	protected abstract MSRange getTestMSRangeWithoutStart();

	/** The MSRange to use the special case of end == null
	 * for those implementations of <code>MSRange</code> where
	 * this is allowed.<br>
     * 
     * This method might also return null to indicate that
     * this range does not allow null-end.
     * 
     * @return A <code>MSRange</code> with non-null start and null
     *         end date.
     */
	protected abstract MSRange getTestMSRangeWithoutEnd();

}
