package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
    //Special functions below
    public static String GetSingularOf (String inString)
    {
        // The rule helpers are methods of this holder, so the input is kept on it rather than in a
        // local.
        __Global$2 locals = new __Global$2();
        String[] unCountableWords;
        String outString;
        boolean done;
        locals.inString = inString;
        // The array size must stay equal to the loop bound of 11 below; FillUncountableWords fills
        // this array.
        unCountableWords = new String[11];
        VarParameter<String> lowerName = new VarParameter<String>(locals.inString);
        SetToLowerCase(lowerName);
        locals.inString = lowerName.Value;
        // The result starts as the lowercased input, so uncountable or unchanged words still come
        // back lowercased.
        outString = locals.inString;
        VarParameter<String[]> words = new VarParameter<String[]>(unCountableWords);
        FillUncountableWords(words);
        unCountableWords = words.Value;
        
        // Empty input counts as done, so "" is returned without any rule running.
        done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, "");
        for (int i = 0; ((i) < (11)) && (!(done)); i += 1) {
            done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, unCountableWords[i+0]);
        }
        
        // Each pass tries one rule; the pass number doubles as the suffix length for the prefix searches
        for (int i = 1; ((i) <= (18)) && (!(done)); i += 1) {
            // A fresh wrapper is made on each pass; copying it back below lets any rule that sets
            // done skip all later passes.
            VarParameter<String> outParam = new VarParameter<String>(outString);
            VarParameter<Boolean> doneParam = new VarParameter<Boolean>(Boolean.valueOf(done));
            switch (i) {
                case 1:
                {
                    locals.GetSingularOf$IrregularSearch(outParam, doneParam);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 10:
                case 11:
                case 13:
                case 17:
                {
                    locals.GetSingularOf$PrefixSearch((short)(i), outParam, doneParam);
                    break;
                }
                case 6:
                case 8:
                case 14:
                case 15:
                case 16:
                {
                    locals.GetSingularOf$MultiPrefixSearch((short)(i), outParam, doneParam);
                    break;
                }
                case 9:
                {
                    locals.GetSingularOf$KnifeSearch(outParam, doneParam);
                    break;
                }
                case 12:
                {
                    locals.GetSingularOf$CitySearch(outParam, doneParam);
                    break;
                }
                case 18:
                {
                    // Pass 18 applies only to inputs longer than two characters; shorter ones end
                    // with outString as left by earlier passes.
                    if (locals.inString.length() > 2) {
                        locals.GetSingularOf$PrefixSearch((short)(i), outParam, doneParam);
                    }
                    break;
                }
            }
            outString = outParam.Value;
            done = doneParam.Value;
        }
        return outString;
    }

    static boolean GetSingularOf$EndsIn(String inString, String sSuffix)
    {
        // For "boxes" and "es" the start is 5+1-2 = 4 with length 2.
        return Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY (inString, inString.length()+1 - sSuffix.length(), sSuffix.length()), sSuffix);
    }

    public static boolean IsAccordanceFont(String fontName)
    {
        boolean result;
        result = Remobjects.Elements.System.__Global.op_Equality(fontName, "Helena") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Yehudit") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Rosetta");
        if (!(result)) {
            result = Remobjects.Elements.System.__Global.op_Equality(fontName, "MSS") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Sylvanus") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Peshitta");
        }
        if (!(result)) {
            result = (Remobjects.Elements.System.__Global.op_Equality(fontName, "Salaam") || Remobjects.Elements.System.__Global.op_Equality(fontName, "Lakhish"));
        }
        return result;
    }

    public static void MapCharToYehuditGlyph(byte theChar, @ValueTypeParameter VarParameter<Short> theGlyph)
    {
        // The incoming glyph is passed on, and the mapped result is copied back to the caller.
        VarParameter<Short> glyph = new VarParameter<Short>(Short.valueOf(theGlyph.Value.shortValue()));
        MapCharToYehuditGlyph(((char)theChar), glyph);

        theGlyph.Value = glyph.Value.shortValue();
    }
}
