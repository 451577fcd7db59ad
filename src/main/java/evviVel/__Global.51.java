package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

public class __Global {

/*
 * Converts Greek extended code points from U+1F80 upward into characters,
 * splitting iota-subscript, accented and overstrike forms into base letters
 * plus marks.
 */
static void GreekExtendedUnicodeToChar$SplitIotaSubscript(short unicodeVal, 
                                                          @ValueTypeParameter VarParameter<UnsignedByte> theChar, 
                                                          TCharArray theChars, 
                                                          @ValueTypeParameter VarParameter<Integer> newIndex)
{
	// Zero means no iota. It stays zero unless a wide or eta accent splitter sets it, so the 0
	// test after those calls depends on this start value.
	byte theIota = 0;
	// Range 8064 to 8071: the base goes at newIndex and the split mark at newIndex + 1, so the
	// index advances by 2. The fixed trailing mark is returned in theChar. For example, 8066
	// passes offset 8066 - 8064 = 2 to the splitter.
	if (unicodeVal <= 8071)
	{
		SetCharAddPlain(theChars, (byte)97, newIndex.Value.intValue());
		// The helper updates its argument in place, so the current char is wrapped in a fresh
		// holder and read back afterwards.
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitWideOverstrikeCharacters((short)(unicodeVal - 8064), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChars.SetCharAtIndex(theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)246);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8079)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8087)
	{
		SetCharAddPlain(theChars, (byte)104, newIndex.Value.intValue());
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short)(unicodeVal - 8080), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)175);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8095)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8103)
	{
		SetCharAddPlain(theChars, (byte)119, newIndex.Value.intValue());
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short)(unicodeVal - 8096), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)246);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8095)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8103)
	{
		SetCharAddPlain(theChars, (byte)119, newIndex.Value.intValue());
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitMediumOverstrikeCharacters((short)(unicodeVal - 8096), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue() + 1);
		theChar.Value = UnsignedByte.valueOf((byte)246);
		newIndex.Value = newIndex.Value.intValue() + 2;
	}
	else if (unicodeVal <= 8111)
		theChar.Value = UnsignedByte.valueOf((byte)0);
	else if (unicodeVal <= 8119)
	{
		// Range 8112 to 8119: one base byte is written first. Then there are three outcomes. If
		// the accent splitter gives no char, the iota byte alone becomes the last byte. If it
		// gives a char and an iota, the char is written and the iota is returned. If it gives a
		// char without an iota, that char is returned and the index moved only once.
		SetCharAddPlain(theChars, (byte)97, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		VarParameter<UnsignedByte> iotaParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theIota));
		GreekExtendedUnicodeToChar$SplitWideSimpleAccents((short)(unicodeVal - 8112), charParam, iotaParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		theIota = iotaParam.Value.byteValue();
		if (theChar.Value.byteValue() == 0)
		{
			theChar.Value = UnsignedByte.valueOf(theIota);
		}
		else if (theIota != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf(theIota);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8124)
	{
		// Upper-case forms: the helper's mark is written ahead of a fixed capital byte. If the
		// helper gives 0, nothing is written and 0 is returned, so the index stays where it was.
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitSimpleUpperCase((short)(unicodeVal - 8120), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		if (theChar.Value.byteValue() != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf((byte)65);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8129)
	{
		switch (unicodeVal - 8125)
		{
			case 0://8125 
				theChar.Value = UnsignedByte.valueOf((byte)106);
				break;
			case 1://8126
				theChar.Value = UnsignedByte.valueOf((byte)246);
				break;
			case 2://8127
				theChar.Value = UnsignedByte.valueOf((byte)106);
				break;
			case 3://8128
				theChar.Value = UnsignedByte.valueOf((byte)118);
				break;
			case 4://8129
				theChar.Value = UnsignedByte.valueOf((byte)227);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
	else if (unicodeVal <= 8135)
	{
		// Same three-way outcome as the 8112 range, with a different base byte and the eta accent
		// splitter.
		SetCharAddPlain(theChars, (byte)104, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		VarParameter<UnsignedByte> iotaParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theIota));
		GreekExtendedUnicodeToChar$SplitEtaSimpleAccents((short)(unicodeVal - 8128), charParam, iotaParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		theIota = iotaParam.Value.byteValue();
		if (theChar.Value.byteValue() == 0)
		{
			theChar.Value = UnsignedByte.valueOf(theIota);
		}
		else if (theIota != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf(theIota);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8143)
	{
		// Handles 8136 to 8143. Code points 8136 to 8138 write one of two mark bytes and return a
		// capital byte, advancing by 1. Code points 8139 and 8140 reach the default and give 0.
		switch (unicodeVal - 8135)
		{
			case 0:
			case 1://8136
				if (unicodeVal == 8135)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)69);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 2:
			case 3://8138
				if (unicodeVal == 8137)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)72);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 6://8141
				theChar.Value = UnsignedByte.valueOf((byte)220);
				break;
			case 7://8142
				theChar.Value = UnsignedByte.valueOf((byte)218);
				break;
			case 8://8143
				theChar.Value = UnsignedByte.valueOf((byte)219);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
	else if (unicodeVal <= 8151)
	{
		// The base is written and the index advanced. The splitter's result is then the last byte,
		// and no iota is involved.
		SetCharAddPlain(theChars, (byte)105, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitIotaSimpleAccents((short)(unicodeVal - 8144), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
	}
	else if (unicodeVal <= 8156)
	{
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitSimpleUpperCase((short)(unicodeVal - 8152), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		if (theChar.Value.byteValue() != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf((byte)73);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8159)
		switch (unicodeVal)
		{
			case 8157:
				theChar.Value = UnsignedByte.valueOf((byte)223);
				break;
			case 8158:
				theChar.Value = UnsignedByte.valueOf((byte)221);
				break;
			case 8159:
				theChar.Value = UnsignedByte.valueOf((byte)222);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	else if (unicodeVal <= 8167)
	{
		// 8164 and 8165 share a fixed base byte and differ only in the mark returned after it.
		if (unicodeVal == 8164 || (unicodeVal == 8165))
		{
			SetCharAddPlain(theChars, (byte)114, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			if (unicodeVal == 8164)
			{
				theChar.Value = UnsignedByte.valueOf((byte)106);
			}
			else
			{
				theChar.Value = UnsignedByte.valueOf((byte)74);
			}
		}
		else
		{
			// The other code points in 8160 to 8167 use the upsilon splitter, with offsets 0 to 7
			// from 8160.
			SetCharAddPlain(theChars, (byte)117, newIndex.Value.intValue());
			newIndex.Value = newIndex.Value.intValue() + 1;
			VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
			GreekExtendedUnicodeToChar$SplitUpsilonSimpleAccents((short)(unicodeVal - 8160), charParam);
			theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		}
	}
	else if (unicodeVal <= 8171)
	{
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		GreekExtendedUnicodeToChar$SplitSimpleUpperCase((short)(unicodeVal - 8152), charParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		if (theChar.Value.byteValue() != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf((byte)85);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else if (unicodeVal <= 8177)
		switch (unicodeVal - 8172)
		{
			case 0://8172
				SetCharAddPlain(theChars, (byte)(239), newIndex.Value.intValue());
				theChar.Value = UnsignedByte.valueOf((byte)82);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 1://8173
				theChar.Value = UnsignedByte.valueOf((byte)145);
				break;
			case 2://8174
				theChar.Value = UnsignedByte.valueOf((byte)138);
				break;
			case 3://8175
				theChar.Value = UnsignedByte.valueOf((byte)142);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	else if (unicodeVal <= 8183)
	{
		// Range 8178 to 8183: same three-way base, char and iota outcome as the 8112 range. The
		// offset runs 2 to 7 from 8176.
		SetCharAddPlain(theChars, (byte)119, newIndex.Value.intValue());
		newIndex.Value = newIndex.Value.intValue() + 1;
		VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
		VarParameter<UnsignedByte> iotaParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theIota));
		GreekExtendedUnicodeToChar$SplitWideSimpleAccents((short)(unicodeVal - 8176), charParam, iotaParam);
		theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
		theIota = iotaParam.Value.byteValue();
		if (theChar.Value.byteValue() == 0)
		{
			theChar.Value = UnsignedByte.valueOf(theIota);
		}
		else if (theIota != 0)
		{
			SetCharAddPlain(theChars, theChar.Value.byteValue(), newIndex.Value.intValue());
			theChar.Value = UnsignedByte.valueOf(theIota);
			newIndex.Value = newIndex.Value.intValue() + 1;
		}
	}
	else
	{
		// This branch has no upper bound. 8188 and every value past 8190 reach the default and
		// give 0.
		switch (unicodeVal - 8184)
		{
			case 0:
			case 1:
				if (unicodeVal == 8184)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)79);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 2:
			case 3:
				if (unicodeVal == 8186)
				{
					SetCharAddPlain(theChars, (byte)(142), newIndex.Value.intValue());
				}
				else
				{
					SetCharAddPlain(theChars, (byte)(135), newIndex.Value.intValue());
				}
				theChar.Value = UnsignedByte.valueOf((byte)87);
				newIndex.Value = newIndex.Value.intValue() + 1;
				break;
			case 5://8189
				theChar.Value = UnsignedByte.valueOf((byte)135);
				break;
			case 6://8190
				theChar.Value = UnsignedByte.valueOf((byte)74);
				break;
			default:
				theChar.Value = UnsignedByte.valueOf((byte)0);
				break;
		}
	}
}

/**
 * Routes a Greek extended code point to one of three splitters by range: up to 8047 (U+1F6F), 8048
 * to 8061 (U+1F70 to U+1F7D), and everything above. No lower bound is checked, so any smaller
 * value takes the first route.
 */
static void GreekExtendedUnicodeToChar(short unicodeVal, 
                                       @ValueTypeParameter VarParameter<UnsignedByte> theChar, 
                                       TCharArray theChars, 
                                       @ValueTypeParameter VarParameter<Integer> newIndex)
{
	// The splitter works on these local copies, and they are copied back at the end. The caller's
	// theChar and newIndex change only once the whole split has run.
	VarParameter<UnsignedByte> charParam = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theChar.Value.byteValue()));
	VarParameter<Integer> indexParam = new VarParameter<Integer>(Integer.valueOf(newIndex.Value.intValue()));
	if (unicodeVal <= 8047)
		GreekExtendedUnicodeToChar$SplitOverstrikeGreek((short)(unicodeVal), charParam, theChars, indexParam);
	else if (unicodeVal <= 8061)
		GreekExtendedUnicodeToChar$SplitSimpleAccent((short)(unicodeVal), charParam, theChars, indexParam);
	else
		GreekExtendedUnicodeToChar$SplitIotaSubscript((short)(unicodeVal), charParam, theChars, indexParam);
	theChar.Value = UnsignedByte.valueOf(charParam.Value.byteValue());
	newIndex.Value = indexParam.Value.intValue();
}

}
