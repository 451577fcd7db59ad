/*
 * Implements a title word list that always fixes exact words and cleans each character in two
 * stages. FixIndividualChar first tries the list's ExchangeChar; only when that makes no exchange
 * does it ask the global DeleteChar, for the current language, whether to drop the character. The
 * metaclass builds instances through new__3 and passes the constructor's final flag value back to
 * its caller.
 */
package jalviVik;

import ObjIntf.TObject;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zalviVan.TFile;

import evvoVio.TProtoVersion;

public class TTitleWdList extends TToolsWdList
{
  @Override
  public boolean DoFixExactWords()
  {
    return true;
  }

  @Override
  public void FixIndividualChar(@ValueTypeParameter VarParameter<UnsignedByte> aChar, @ValueTypeParameter VarParameter<Boolean> doDelete)
  {
    // ExchangeChar takes an untyped reference, so the byte goes into a fresh VarParameter and the
    // possibly changed value is copied back into aChar afterwards.
    VarParameter charRef = new VarParameter<>(UnsignedByte.valueOf((byte) (aChar.Value.byteValue() & 0xff)));
	boolean wasExchanged = ExchangeChar(charRef);
	aChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) charRef.Value).byteValue() & 0xff));
    // A character that ExchangeChar replaced is always kept, so only unchanged characters reach
    // the delete test.
    doDelete.Value = !wasExchanged;
    if (doDelete.Value.booleanValue())
    {
      short language = (short) GetCurrentLanguage();
	  VarParameter deleteCharRef = new VarParameter<>(UnsignedByte.valueOf((byte) (aChar.Value.byteValue() & 0xff)));
	  // DeleteChar may also rewrite the character through deleteCharRef, and its result alone
	  // decides doDelete; an unexchanged character that DeleteChar rejects is kept.
	  boolean deleted = evvoVio.__Global.DeleteChar(language, this, deleteCharRef, false, false);
	  aChar.Value = UnsignedByte.valueOf((byte) (((UnsignedByte) deleteCharRef.Value).byteValue() & 0xff));
      doDelete.Value = deleted;
    }
  }

  public TTitleWdList(TFile file, TProtoVersion version, short language, boolean flagA, boolean flagB, @ValueTypeParameter VarParameter<Boolean> flag)
  {
    // The base constructor writes the flag, so the caller sees any value it set.
    super(file, version, (short) language, flagA, flagB, flag);
  }

  @Override
  public TObject.MetaClass GetMetaClass()
  {
    return MetaClass.Instance;
  }

  public static class MetaClass extends TToolsWdList.MetaClass
  {
    public static final MetaClass Instance = new MetaClass();

    protected MetaClass()
    {
    }

    @Override
    public Class ActualType()
    {
      return TTitleWdList.class;
    }

    @Override
    public Object new__3(TFile file, TProtoVersion version, short language, boolean flagA, boolean flagB, @ValueTypeParameter VarParameter<Boolean> flag)
    {
      Boolean b = flag.Value.booleanValue();
	  // flagRef and flagCopy name the same object, so reading flagCopy below returns whatever the
	  // constructor wrote into flagRef.
	  VarParameter flagRef, flagCopy = flagRef = new VarParameter<>(b);
      TTitleWdList list = new TTitleWdList(file, version, (short) language, flagA, flagB, flagRef);
      flag.Value = ((Boolean) flagCopy.Value).booleanValue();
      return list;
    }
  }
}
