/*
 * Places the start milestone at the begin of its day, so every time on a range's first day lies
 * inside it.
 */
package com.top_logic.milestone.model;

import com.top_logic.basic.DateUtil;

import java.util.Date;

/**
 * The milestone that starts a {@link MSRange}, at the begin of its day.
 */
public class StartMilestoneImpl extends MilestoneImpl implements StartMilestone {

	public StartMilestoneImpl(MSRange aRange, String aName) {
		super(aRange, aName);
	}

	@Override
	protected Date adjustDate(Date aDate) {
		return DateUtil.adjustToDayBegin(aDate);
	}
}
