package com.top_logic.milestone.util;

import com.top_logic.milestone.model.MSRange;

import java.util.Date;

/**
 * Asked by a {@link MSRange} before it changes its start or end.
 */
public interface MilestoneVetoListener {

	/**
	 * @param aNewStart The start the range is about to take.
	 * @param aNewEnd The end the range is about to take.
	 * @throws MilestoneVetoException to stop the change.
	 */
	void checkStartEnd(MSRange aRange, Date aNewStart, Date aNewEnd) throws MilestoneVetoException;
}
