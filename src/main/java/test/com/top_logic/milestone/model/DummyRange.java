package test.com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;
import com.top_logic.milestone.model.EndMilestone;
import com.top_logic.milestone.model.MSRange;
import com.top_logic.milestone.model.Milestone;
import com.top_logic.milestone.model.StartMilestone;
import com.top_logic.milestone.util.MilestoneVetoException;
import com.top_logic.milestone.util.MilestoneVetoListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.event.ChangeListener;

/**
 * Dummy implementation of <code>MSRange</code> for testing.
 */
public class DummyRange implements MSRange {
    
	/**
	 * Set once by the constructors, start at day begin and end at day end; setStartEnd never
	 * changes them.
	 */
	private Date                           start;
	private Date                           end;
	private Collection<ChangeListener>          changeListeners;
	/**
	 * Starts empty when the two-argument constructor is used.
	 */
	private List<Milestone>                milestones;
	
	public DummyRange(Date range_begin, Date range_end) {
        start           = DateUtil.adjustToDayBegin(range_begin);
        end             = DateUtil.adjustToDayEnd(range_end);
		changeListeners = new ArrayList<>();
		milestones      = new ArrayList<>();
	}

	/**
	 * Creates a <code>DummyRange</code> holding given milestones.  This
     * must <i>not</i> hold <code>StartMilestone</code> or
	 * <code>EndMilestone</code>, but only "normal" milestones..
	 * 
	 * @param someMilestones A list of milestones. This must not contain any
	 *        start or end milestones.
	 */
	public DummyRange(Date range_begin, Date range_end, List<Milestone> someMilestones) {
        start           = DateUtil.adjustToDayBegin(range_begin);
        end             = DateUtil.adjustToDayEnd(range_end);
		changeListeners = new ArrayList<>();
		// The list is kept by reference, so adds and removes here also change the caller's list.
		milestones      = someMilestones;
	}

	
    /**
     * Both bounds are exclusive here, unlike DummyMilestone.setDate, which accepts the start and
     * end dates themselves.
     */
    public boolean isInRange(Date aDate) {
		Date startDate = getStartDate();
		Date endDate   = getEndDate();		
		return (startDate.before(aDate) && endDate.after(aDate));
	}

	/**
	 * @see com.top_logic.milestone.model.MSRange#getStartDate()
	 */
	@Override
    public Date getStartDate() throws IllegalStateException {
		return start;
	}

	/**
	 * @see com.top_logic.milestone.model.MSRange#getEndDate()
	 */
	@Override
    public Date getEndDate() throws IllegalStateException {
		return end;
	}

    /**
     * Each call builds a new start milestone, so two calls never return the same object, and none
     * is in the milestone list.
     */
    public StartMilestone getStartMilestone() throws IllegalStateException {
		return new DummyStartMilestone(this, start, "Start");
	}

    /**
     * Like getStartMilestone, a new object on every call.
     */
    public EndMilestone getEndMilestone() throws IllegalStateException {
		return new DummyEndMilestone(this, end, "End");
	}

	/**
	 * @throws IllegalArgumentException always.
	 * @see com.top_logic.milestone.model.MSRange#setStartEnd(Date,
	 *      Date)
	 */
	@Override
    public void setStartEnd(Date aStartDate, Date anEndDate) throws IllegalArgumentException, MilestoneVetoException {
	    	// Always throws, so tests that need to change start or end cannot use this range.
	    	throw new IllegalArgumentException("Not supporetd");
	}

	/**
	 * @see com.top_logic.milestone.model.MSRange#addNewMilestone(Date,
	 *      String)
	 */
	@Override
    public Milestone addNewMilestone(Date aDate, String aName) throws IllegalArgumentException,
														IllegalStateException {
		// The date is taken as given; the DummyMilestone constructor checks only the name.
		Milestone result = new DummyMilestone(this, aDate, aName);
		milestones.add(result);
		return result;
	}

	/**
	 * @see com.top_logic.milestone.model.MSRange#removeMilestone(com.top_logic.milestone.model.Milestone)
	 */
	@Override
    public boolean removeMilestone(Milestone aMilestone)
			throws IllegalArgumentException, IllegalStateException {
		return milestones.remove(aMilestone);
	}

	/**
	 * @see com.top_logic.milestone.model.MSRange#getMilestones(boolean)
	 */
	@Override
    public List<Milestone> getMilestones(boolean  includeStartEnd) throws IllegalStateException {
		// includeStartEnd is ignored: the stored list is returned directly, and it holds no start
		// or end milestones.
		return milestones;
	}

    public List<Milestone> getMilestones() throws IllegalStateException {
		return getMilestones(true);
	}

	/** No-Op for testing. */
    public void addVetoListener(MilestoneVetoListener aVetoListener) {
	}

	/** No-Op for testing. */
    public void removeVetoListener(MilestoneVetoListener aVetoListener) {
	}

	/**
	 * Adds aChangeListener to the changeListeners.
	 */
    public void addChangeListener(ChangeListener aChangeListener) {
		// Null and duplicates are ignored, so each listener is held at most once.
		if ( (aChangeListener != null) && (!changeListeners.contains(aChangeListener)) ) {
			changeListeners.add(aChangeListener);
		}
	}

	/**
	 * If aChangeListener is in the changeListeners, this is removed.
	 */
    public void removeChangeListener(ChangeListener aChangeListener) {
		// Null is a no-op rather than an error.
		if (aChangeListener == null) {
			return;
		}
		if (changeListeners.contains(aChangeListener)) {
			changeListeners.remove(aChangeListener);
		}			
	}

	/**
	 * @throws IllegalArgumentException
	 * @see com.top_logic.milestone.model.MSRange#move(Milestone,
	 *      Date)
	 */
	@Override
    public boolean move(Milestone aMilestone, Date aNewDate)
			throws IllegalArgumentException {
	    		( (DummyMilestone)aMilestone ).setDate(aNewDate);
	    		// Reached only when setDate accepts the date; a null or out-of-range date makes
	    		// setDate throw IllegalArgumentException instead.
	    		return true;
	}

	
	/**
	 * Internal subclass of <code>DummyMilestone</code> to support
	 * <code>StartMilestone</code>.
	 */
	public static class DummyStartMilestone extends DummyMilestone implements
			StartMilestone {

		/**
		 * Behaves like a plain DummyMilestone; only the StartMilestone marker differs.
		 */
		public DummyStartMilestone(MSRange aRange, Date aDate, String aName) {
			super(aRange, aDate, aName);
		}
	}

	/**
	 * Internal subclass of <code>DummyMilestone</code> to support
	 * <code>EndMilestone</code>.
	 */
	public static class DummyEndMilestone extends DummyMilestone implements
			EndMilestone {

		/**
		 * Behaves like a plain DummyMilestone; only the EndMilestone marker differs.
		 */
		public DummyEndMilestone(MSRange aRange, Date aDate, String aName) {
			super(aRange, aDate, aName);
		}
	}

}
