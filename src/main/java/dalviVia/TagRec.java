/*
 * Value record for one tag: its type, word group, a not flag and a treat-as-common flag. The copy
 * constructor and clone copy all four fields, the word group only by reference.
 */
package dalviVia;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import evvoVio.TWdGroup;

@RecordType
public final class TagRec implements Cloneable
{
    public short fTagType;
    public TWdGroup fWdGroup;
    public boolean fIsNot;
    public boolean fTreatAsCommon;

    public TagRec(TagRec value)
    {
        fTagType = (short)value.fTagType;
        fWdGroup = value.fWdGroup;
        fIsNot = value.fIsNot;
        fTreatAsCommon = value.fTreatAsCommon;
    }

    @ReadOnlyMethod
    public Object clone()
    {
        return new TagRec(this);
    }

    public TagRec()
    {
    }

}
