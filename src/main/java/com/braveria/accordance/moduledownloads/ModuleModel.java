/*
 * Holds a module's abbreviation and download URL as one queue entry.
 */
package com.braveria.accordance.moduledownloads;

public class ModuleModel {
    public ModuleModel(String abbrv, String url)
    {
        fAbbrv = abbrv;
        fUrl = url;
    }

    public String fAbbrv;
    public String fUrl;
}
