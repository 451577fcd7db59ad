package com.braveria.accordance;

//Posts the background result back onto the main thread to update the UI.
final class ResultTask implements Runnable
{

	final ExpandedDetailsState state;

	public ResultTask(ExpandedDetailsState state)
	{
		this.state = state;
	}

	@Override
	public final void run()
	{
		// Runs on the main thread, since applyResult updates the instant-details view.
		state.applyResult();
	}

}
