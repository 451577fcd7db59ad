/*
 * Decides whether a module matches the picker's search text. It runs a case-insensitive substring
 * test against the abbreviation first, then against the readable name when one is found, so "gen"
 * matches either. searchString must be set before isSearchHit is called.
 */
package com.braveria.lsb;

import Remobjects.Elements.System.VarParameter;

final class ModulePickerSearch
{
    public String searchString;

    public boolean isSearchHit(String anAbbrv)
    {
        if(anAbbrv.toUpperCase().contains(searchString.toUpperCase()))
        {
            return true;
        }

        // Also match against the human readable module title
        String humanNodeSearchName = null;
        VarParameter<String> vp = new VarParameter<String>(humanNodeSearchName);
        if (p060Access.__Global.HumanModNameFound(anAbbrv, vp))
        {
            humanNodeSearchName = vp.Value;
            if (humanNodeSearchName.toUpperCase().contains(searchString.toUpperCase()))
                return true;
        }

        return false;

    }
}
