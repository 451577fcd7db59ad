/*
 * Holds search option settings. Flex search starts on for both text and tool, each index field
 * starts at 1, and reference search starts off.
 */
package galveFen;

public class SettingsSearchOptions {

    public boolean fIsFlexSearchText = true;
    public boolean fIsFlexSearchTool = true;

    public short fAddSearchContextIndex = 1;
    public short fSearchRangeIndex = 1;
    public short fTheWdGroup = 1;
    public short fSetSearchContextText = 1;
    public short fSetSearchContextTool = 1;
    public boolean fIsReferenceSearch;

    public SettingsSearchOptions() {}
}
