package com.braveria.accordance;

//Background task that runs UpdatePaneWithToolOK off the UI thread.
final class ParseTask implements Runnable
{

	final ExpandedDetailsState state;

	public ParseTask(ExpandedDetailsState state)
	{
		this.state = state;
	}

	@Override
	public final void run()
	{
		// Runs on the disk IO thread, and runParse posts the result onward.
		state.runParse();
	}

}
