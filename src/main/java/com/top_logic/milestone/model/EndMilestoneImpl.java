/*
 * Places the end milestone at the end of its day, so a range includes every time on its last day.
 */
package com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;

import java.util.Date;

/**
 * The milestone that ends a {@link MSRange}, at the end of its day.
 */
public class EndMilestoneImpl extends MilestoneImpl implements EndMilestone {

	public EndMilestoneImpl(MSRange aRange, String aName) {
		super(aRange, aName);
	}

	@Override
	protected Date adjustDate(Date aDate) {
		return DateUtil.adjustToDayEnd(aDate);
	}
}
