/*
 * Decides whether a tutorial should be shown and records that it was, using one boolean preference
 * per tutorial in the SettingsManager singleton. ShouldShow first checks the tutorial's own flag
 * through HasCompleted. It then walks the prerequisite list from GetPrerequisites and refuses if
 * any of those flags is still false. MarkComplete sets the matching flag, which is what later
 * makes HasCompleted return true. Unknown tutorial codes have no flag and no prerequisites, so
 * they read as never completed and ShouldShow returns true for them.
 */
package com.braveria.accordance.tutorial;

import static com.braveria.accordance.tutorial.__Global.kActiveHighlightTutorial;
import static com.braveria.accordance.tutorial.__Global.kSdTransferTutorial;
import static com.braveria.accordance.tutorial.__Global.kStartupTutorial;

import java.util.ArrayList;

import galveFen.SettingsManager;

public class Tutorials {

    static boolean HasCompleted(int whichTutorial)
    {
        boolean Result = false;

        SettingsManager settings = SettingsManager.GetInstance();
        switch (whichTutorial)
        {
            case kStartupTutorial:
            {
                Result = settings.GetPreference("SettingsHasShownTutorial", false);
            }   break;
            case kActiveHighlightTutorial:
            {
                Result = settings.GetPreference("SettingsHasShownActiveHighlightTutorial", false);
            }   break;
            case kSdTransferTutorial:
            {
                Result = settings.GetPreference("SettingsHasShownSdTransferTutorial", false);
            }   break;
            default: { /* Do nothing */ }
        }

        return Result;
    }

    static ArrayList<Integer> GetPrerequisites(int whichTutorial)
    {
        ArrayList<Integer> prereqs = new ArrayList<>();

        switch (whichTutorial)
        {
            case kStartupTutorial: { /* Do nothing */ } break;
            // The active-highlight tutorial waits until the startup tutorial is complete.
            case kActiveHighlightTutorial: { prereqs.add(kStartupTutorial); } break;
            case kSdTransferTutorial: { /* Do nothing */ } break;
            default: { /* Do nothing */ }
        }

        return prereqs;
    }

    static boolean HasOutstandingPrerequisites(int whichTutorial)
    {
        boolean Result = false;

        ArrayList<Integer> prereqs = GetPrerequisites(whichTutorial);
        if (prereqs != null)
        {
            // Any prerequisite not yet completed is outstanding
            for (Integer tutID : prereqs)
            {
                // A null entry is treated as code 0, which is the startup tutorial.
                int tut = (tutID != null ? tutID : 0);
                if (HasCompleted(tut) == false)
                {
                    Result = true;
                    break;
                }
            }
        }

        return Result;
    }

    public static boolean ShouldShow(int whichTutorial)
    {
        // Prerequisites are only checked when the tutorial itself is not yet completed.
        boolean Result = HasCompleted(whichTutorial) == false;
        if (Result)
        {
            Result = HasOutstandingPrerequisites(whichTutorial) == false;
        }

        return Result;
    }

    public static void MarkComplete(int whichTutorial)
    {
        switch (whichTutorial)
        {
            // Each case writes the same key that HasCompleted reads for that code, so the two
            // switches must stay in step.
            case kStartupTutorial: { SettingsManager.GetInstance().SetPreference("SettingsHasShownTutorial", true); } break;
            case kActiveHighlightTutorial: { SettingsManager.GetInstance().SetPreference("SettingsHasShownActiveHighlightTutorial", true); } break;
            case kSdTransferTutorial: { SettingsManager.GetInstance().SetPreference("SettingsHasShownSdTransferTutorial", true); } break;
            default: { /* Do nothing */ }
        }
    }
}
