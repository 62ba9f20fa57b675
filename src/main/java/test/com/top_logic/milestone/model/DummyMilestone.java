package test.com.top_logic.milestone.model;

import com.top_logic.basic.StringServices;
import com.top_logic.milestone.model.MSRange;
import com.top_logic.milestone.model.Milestone;
import com.top_logic.milestone.model.MilestoneHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import test.com.top_logic.knowledge.dummy.DummyKnowledgeObject;
import test.com.top_logic.knowledge.dummy.DummyWrapper;

/**
 * This is a very simple implementation of <code>Milestone</code> to support
 * general tests.
 */
public class DummyMilestone extends DummyWrapper implements Milestone {
	
	/**
	 * Dates, name and range are set by the constructors; goal and measure stay null until their
	 * setters are called.
	 */
	private Date               date;
	private String             name;
	private List<Milestone>    successors;
	private List<Milestone>    predecessors;
	private MSRange       range;
	/**
	 * Both flags start false in every constructor and change only through their setters.
	 */
	private boolean            reached;
	private boolean            critical;
	private String             goal;
	private String             measure;

	/**
	 * Creates a milestone with given values and no sucessors. 
	 * 
	 * @param aDate
	 * @param aName
	 * @param range_begin 
	 * @param range_end 
	 */
    public DummyMilestone(Date aDate, String aName, Date range_begin, Date range_end) {
		// Java requires the super call first, so the knowledge item is built from aName before the
		// empty-name check below can reject it.
		super(DummyKnowledgeObject.item(aName));
		if (StringServices.isEmpty(aName)) {
			throw new IllegalArgumentException();
		}
		// Unlike setDate, the constructor checks the date neither for null nor against the range.
		date         = aDate;
		name         = aName;
		successors   = new ArrayList<>();
		predecessors = new ArrayList<>();
		// DummyRange moves range_begin to the start of its day and range_end to the end of its
		// day.
		range        = new DummyRange(range_begin, range_end);
		reached      = false;
		critical     = false;
	}

	/**
	 * Creates a milestone with given values and no sucessors. 
	 * 
	 * @param aRange The mileston range to create within.
	 * @param aDate
	 * @param aName
	 */
    public DummyMilestone(MSRange aRange, Date aDate, String aName) {
		super(DummyKnowledgeObject.item(aName));
		if (StringServices.isEmpty(aName)) {
			throw new IllegalArgumentException();
		}
		date         = aDate;
		name         = aName;
		successors   = new ArrayList<>();
		predecessors = new ArrayList<>();
		// The range is kept as given; this constructor does not add the milestone to the range's
		// list.
		range        = aRange;
		reached      = false;
		critical     = false;
	}
	

	
	/**
	 * @see com.top_logic.milestone.model.Milestone#getName()
	 */
	@Override
    public String getName() {
		return name;
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#setName(java.lang.String)
	 */
	@Override
    public void setName(String aName) throws IllegalArgumentException {
		if (StringServices.isEmpty(aName)) {
			throw new IllegalArgumentException();
		}
		name = aName;
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#getDate()
	 */
	@Override
    public Date getDate() {
		return date;
	}

    public Date getForecastDate() {
		return null;
	}
	
    public Date getEstimatedDate() {
		Date theDate = getForecastDate();
		// getForecastDate always returns null here, so this always yields getDate().
		return (theDate != null) ? theDate : getDate();
	}

	/**
	 * @throws IllegalArgumentException if aDate is null or not within the
	 *         range of this milestone (that is: between start and  end
	 *         milestone).
	 */
    public void setDate(Date aDate) throws IllegalArgumentException {
		if (aDate == null) {
			throw new IllegalArgumentException();
		}
		MSRange theRange = getMSRange();
		// Both bounds are inclusive: a date equal to the start or end date passes, because before
		// and after are strict comparisons.
		if ((aDate.before(theRange.getStartDate()))
		||  (aDate.after (theRange.getEndDate()))
		) {
			throw new IllegalArgumentException();
		}
		date = aDate;
	}
	
	/**
	 * This is a No-Op since not used by this implementation.
	 */
    public void setForecastDate(Date aDate) {
	}
	
	/**
	 * This implementation does not adjust anything.
	 */
    public Date adjustDate(Date aDate) {
		return aDate;
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#getMSRange()
	 */
	@Override
    public MSRange getMSRange() {
		return range;
	}
	
    public MilestoneHolder getHolder() {
		// The range is returned as holder; MSRange must therefore also be a MilestoneHolder.
		return range;
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#setReached(boolean)
	 */
	@Override
    public void setReached(boolean aFlag) {
		reached = aFlag;
	}
	
	/**
	 * @see com.top_logic.milestone.model.Milestone#isReached()
	 */
	@Override
    public boolean isReached() {
		return reached;
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#getSuccessors()
	 */
	@Override
    public Collection<Milestone> getSuccessors() {
		// Read-only views; links change only through the add and remove methods, which update both
		// milestones together.
		return Collections.unmodifiableCollection(successors);
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#getPredecessors()
	 */
	@Override
    public Collection<Milestone> getPredecessors() {
		return Collections.unmodifiableCollection(predecessors);
	}
	
	/**
	 * @see com.top_logic.milestone.model.Milestone#addSucessor(com.top_logic.milestone.model.Milestone)
	 */
	@Override
    public void addSucessor(Milestone aMilestone) throws IllegalArgumentException {
		// Rejects null, self-links and duplicates. aMilestone must be a DummyMilestone, because
		// the reverse link is set on it through a cast.
		if (aMilestone == null) {
			throw new IllegalArgumentException();
		}
		if (aMilestone == this) {
			throw new IllegalArgumentException();
		}
		// Prevent this from adding a milestone twice.
		if (this.getSuccessors().contains(aMilestone)) {
			throw new IllegalArgumentException();
		}
		// Modify both milestones to keep symmetry.
		this                 .doAddSuccessor   (aMilestone);
		((DummyMilestone)aMilestone).doAddPredecessor(        this);		
	}

	/**
	 * Updates one side only; callers must update the other milestone too so successor and
	 * predecessor lists stay symmetric.
	 */
	private void doAddPredecessor(Milestone  milestone) {
		predecessors.add(milestone);
	}

	/**
	 * One side only, like doAddPredecessor; the caller sets the matching predecessor entry.
	 */
	private void doAddSuccessor(Milestone  milestone) {
		successors.add(milestone);
	}

	/**
	 * @see com.top_logic.milestone.model.Milestone#removeSucessor(com.top_logic.milestone.model.Milestone)
	 */
	@Override
    public void removeSucessor(Milestone aMilestone) throws IllegalArgumentException {
		// Removing a link that does not exist throws instead of being ignored; aMilestone must be
		// a DummyMilestone for the reverse update.
		if ((aMilestone == null) ||
			(aMilestone == this) ||
			(!this.getSuccessors().contains(aMilestone))) {
			throw new IllegalArgumentException();		
		}
		// Modify both objects to keep symmetry.
		this                 .doRemoveSuccessor   (aMilestone);
		((DummyMilestone)aMilestone).doRemovePredecessor(        this);				
	}

	/**
	 * List.remove drops the first equal entry; the add methods keep entries unique, so one call
	 * removes the whole link.
	 */
	private void doRemovePredecessor(Milestone milestone) {
		predecessors.remove( milestone);
	}

	private void doRemoveSuccessor(Milestone milestone) {
		successors.remove(milestone);
	}

	
	/**
	 * @see com.top_logic.milestone.model.Milestone#addPredecessor(com.top_logic.milestone.model.Milestone)
	 */
	@Override
    public void addPredecessor(Milestone aMilestone)
			throws IllegalArgumentException {
		// Nearly the same as adding sucessor, but in the other direction.
		if (aMilestone == null) {
			throw new IllegalArgumentException();
		}
		if (aMilestone == this) {
			throw new IllegalArgumentException();
		}
		// Prevent this from adding a milestone twice.
		if (this.getPredecessors().contains(aMilestone)) {
			throw new IllegalArgumentException();
		}
		// Modify both objects to keep symmetry.
		this                 .doAddPredecessor(           aMilestone);
		((DummyMilestone)aMilestone).doAddSuccessor(        this);		
	}


	/**
	 * This is like <code>removeSucessor</code>, but with the source and
	 * destination of the ends reversed.
	 * 
	 * @see com.top_logic.milestone.model.Milestone#removePredecessor(com.top_logic.milestone.model.Milestone)
	 */
	@Override
    public void removePredecessor(Milestone aMilestone) throws IllegalArgumentException {
		// Mirrors removeSucessor: this loses aMilestone as predecessor and aMilestone loses this
		// as successor.
		if (aMilestone == null) {
			throw new IllegalArgumentException();
		}
		if (aMilestone == this) {
			throw new IllegalArgumentException();
		}
		if (!this.getPredecessors().contains(aMilestone)) {
			throw new IllegalArgumentException();
		}

		// Modify both objects to keep symmetry.
		this                 .doRemovePredecessor(           aMilestone);
		((DummyMilestone)aMilestone).doRemoveSuccessor(        this);				
	}

    public String getGoal() {
		return goal;
	}
	
    public void setGoal(String aGoal) {
		goal = aGoal;
	}

    public String getMeasure() {
		return measure;
	}
	
    public void setMeasure(String aMeasure) {
		measure = aMeasure;
	}

    public boolean isCritical() {
		return critical;
	}
	
    public void setCritical(boolean aFlag) {
		critical = aFlag;
	}
}
