package caltaNex;
import Remobjects.Elements.System.VarParameter;

public class __Global
{
    
    /**
     * Lowercases the word, then returns it unchanged if empty or uncountable; otherwise tries up
     * to 20 rule steps in order, and the first step that sets done decides the result.
     */
    public static String GetPluralOf(String inString)
    {
    // The nested rule helpers read the word from this holder, so the lowercased value must be
    // stored back here before any of them run.
    __Global$1 locals = new __Global$1();
    locals.inString = inString;
        String[] unCountableWords = new String[11];
        VarParameter<String> lowerParam = new VarParameter<>(locals.inString);
        SetToLowerCase(lowerParam);
        locals.inString = lowerParam.Value;
        String outString = locals.inString;
        VarParameter<String[]> wordsParam = new VarParameter<>(unCountableWords);
        FillUncountableWords(wordsParam);
        unCountableWords = wordsParam.Value;
        // An empty word counts as done, so "" skips every rule and is returned as is.
        boolean done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, "");
        // uncountable words keep their form
        for (int i = 0; (((i >= 11) || done) ? false : true); i++, done = Remobjects.Elements.System.__Global.op_Equality(locals.inString, unCountableWords[i - 1]));
        int i = 0;
        // Runs steps 1 to 20 and switches on i - 1, so the helpers receive the 1-based step
        // number; for example, case 1 passes 2.
        while ((((i >= 20) || done) ? false : true)) {
            i++;
            // Output and done are passed by reference and copied back after each step, so a step
            // that leaves them alone keeps the earlier values.
            VarParameter<String> outParam = new VarParameter<>(outString);
            VarParameter<Boolean> doneParam = new VarParameter<>(done);
            switch (i - 1) {
                case 0:
                    locals.GetPluralOf$IrregularSearch(outParam, doneParam);
                    break;
                case 1:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 2:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 3:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 4:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 5:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 6:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 7:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 8:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 9:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 10:
                    locals.GetPluralOf$KnifeSearch(outParam, doneParam);
                    break;
                case 11:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 12:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 13:
                    locals.GetPluralOf$CitySearch(outParam, doneParam);
                    break;
                case 14:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 15:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 16:
                    locals.GetPluralOf$MultiPrefixSearch((short) i, outParam, doneParam);
                    break;
                case 17:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 18:
                    locals.GetPluralOf$PrefixSearch((short) i, outParam, doneParam);
                    break;
                case 19:
                default:
                    // regular plural: append "s"
                    if (locals.inString.length() > 1) {
                        // Builds from the lowercased input, not from outString, so a one-letter
                        // word is returned without an "s".
                        outParam.Value = zenroVio.__Global.CONCAT(new String[]{locals.inString, "s"});
                    }
                    break;
            }
            outString = outParam.Value;
            done = doneParam.Value;
        }
        return outString;
    }
    static boolean GetPluralOf$EndsIn(String inString, String sSuffix)
    {
        // Compares the last sSuffix.length() characters; for "knife" and "fe" the start position
        // is 5 + 1 - 2 = 4.
        return Remobjects.Elements.System.__Global.op_Equality(zenroVio.__Global.COPY(inString, (inString.length() + 1) - sSuffix.length(), sSuffix.length()), sSuffix);
    }
}
