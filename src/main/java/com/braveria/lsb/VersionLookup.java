/*
 * Answers whether theVersion, which must be set before either call, is in use.
 * isVersionInCurrentActivity compares it with each pane presenter's version, and
 * isVersionInBackstack looks up its abbreviation in the backstack set from SettingsManager.
 */
package com.braveria.lsb;

import com.braveria.accordance.ui.TPaneContentPresenter;

import java.util.HashSet;

import evvoVio.TProtoVersion;

import galveFen.SettingsManager;

final class VersionLookup
{
    public TProtoVersion theVersion;

    public boolean isVersionInCurrentActivity()
    {
        boolean ResultExists = false;

        // Loop through the presenters in the activity to see if any of them show the version
        AccordActivity theActivity = AccordanceApp.GetAccordActivity();

        // Stops at the first pane whose presenter version is the same object; the comparison is by
        // reference.
        for (int i = 0; i < theActivity.fNumPanes && !ResultExists; i++)
        {
            TPaneContentPresenter presenter = theActivity.GetPresenterForPane(i);
            TProtoVersion presenterVersion = presenter.GetVersion();

            ResultExists = (presenterVersion == theVersion);
        }

        return ResultExists;
    }

    public boolean isVersionInBackstack()
    {
        HashSet<String> versionSet
                = SettingsManager.GetInstance().VersionsInBackstack();

        // The backstack is matched by abbreviation string, not by object.
        boolean ResultExists = versionSet.contains(theVersion.fVersionAbbr);

        return ResultExists;
    }
}
