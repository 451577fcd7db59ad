package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.TCharArray;

/**
 * Holds the package's free-standing routines as static methods; the class keeps no state.
 */
public class __Global {
    // Maps the byte at iChar to its Unicode value; bytes below 128 keep their own value.
    public static void LatinCharToUnicodeValue(@ValueTypeParameter VarParameter<Integer> iChar, TCharArray theChars,
            @ValueTypeParameter VarParameter<Integer> theUnicodeVal)
    {
        // Cleared first, so the output is still 0 if reading the byte below throws. Every case
        // that completes overwrites it.
        theUnicodeVal.Value = 0;
        // iChar is only read, never changed, so moving on to the next byte is left to the caller.
        // What happens for an index outside theChars is up to CharAtIndex.
        byte theChar = theChars.CharAtIndex(iChar.Value.intValue());
        // Java bytes are signed, and the & 0xff brings the value into 0..255. For example, byte
        // -128 becomes 128 and matches the first case. A plain char cast would sign-extend -128 to
        // 65408, and no case from 128 to 255 would ever match.
        char c = (char) (UnsignedByte.valueOf((byte) theChar).byteValue() & 0xff);
        // Every value from 128 to 255 has its own case, so only 0..127 reach default. The results
        // are Unicode code points and may be larger than 255, which is why the output is an int
        // and not a byte.
        switch (c)
        {
        // Each case returns at once. A case added without its return would fall through and end up
        // with the value assigned by the case after it.
        case (char)(int)128:
            theUnicodeVal.Value = (int)196;
            return;
        case (char)(int)129:
            theUnicodeVal.Value = (int)197;
            return;
        case (char)(int)130:
            theUnicodeVal.Value = (int)199;
            return;
        case (char)(int)131:
            theUnicodeVal.Value = (int)201;
            return;
        case (char)(int)132:
            theUnicodeVal.Value = (int)209;
            return;
        case (char)(int)133:
            theUnicodeVal.Value = (int)214;
            return;
        case (char)(int)134:
            theUnicodeVal.Value = (int)220;
            return;
        case (char)(int)135:
            theUnicodeVal.Value = (int)225;
            return;
        case (char)(int)136:
            theUnicodeVal.Value = (int)224;
            return;
        case (char)(int)137:
            theUnicodeVal.Value = (int)226;
            return;
        case (char)(int)138:
            theUnicodeVal.Value = (int)228;
            return;
        case (char)(int)139:
            theUnicodeVal.Value = (int)227;
            return;
        case (char)(int)140:
            theUnicodeVal.Value = (int)229;
            return;
        case (char)(int)141:
            theUnicodeVal.Value = (int)231;
            return;
        case (char)(int)142:
            theUnicodeVal.Value = (int)233;
            return;
        case (char)(int)143:
            theUnicodeVal.Value = (int)232;
            return;
        case (char)(int)144:
            theUnicodeVal.Value = (int)234;
            return;
        case (char)(int)145:
            theUnicodeVal.Value = (int)235;
            return;
        case (char)(int)146:
            theUnicodeVal.Value = (int)237;
            return;
        case (char)(int)147:
            theUnicodeVal.Value = (int)236;
            return;
        case (char)(int)148:
            theUnicodeVal.Value = (int)238;
            return;
        case (char)(int)149:
            theUnicodeVal.Value = (int)239;
            return;
        case (char)(int)150:
            theUnicodeVal.Value = (int)241;
            return;
        case (char)(int)151:
            theUnicodeVal.Value = (int)243;
            return;
        case (char)(int)152:
            theUnicodeVal.Value = (int)242;
            return;
        case (char)(int)153:
            theUnicodeVal.Value = (int)244;
            return;
        case (char)(int)154:
            theUnicodeVal.Value = (int)246;
            return;
        case (char)(int)155:
            theUnicodeVal.Value = (int)245;
            return;
        case (char)(int)156:
            theUnicodeVal.Value = (int)250;
            return;
        case (char)(int)157:
            theUnicodeVal.Value = (int)249;
            return;
        case (char)(int)158:
            theUnicodeVal.Value = (int)251;
            return;
        case (char)(int)159:
            theUnicodeVal.Value = (int)252;
            return;
        // From here on, several results lie above 255 (160 gives 8224, 170 gives 8482). A caller
        // that narrows the output back to a byte would lose them.
        case (char)(int)160:
            theUnicodeVal.Value = (int)8224;
            return;
        case (char)(int)161:
            theUnicodeVal.Value = (int)176;
            return;
        // A few high bytes map to themselves (162, 163, 169, 177, 181). These cases give the same
        // result that default would give: 162 stays 162.
        case (char)(int)162:
            theUnicodeVal.Value = (int)162;
            return;
        case (char)(int)163:
            theUnicodeVal.Value = (int)163;
            return;
        case (char)(int)164:
            theUnicodeVal.Value = (int)167;
            return;
        case (char)(int)165:
            theUnicodeVal.Value = (int)8226;
            return;
        case (char)(int)166:
            theUnicodeVal.Value = (int)182;
            return;
        case (char)(int)167:
            theUnicodeVal.Value = (int)223;
            return;
        case (char)(int)168:
            theUnicodeVal.Value = (int)174;
            return;
        case (char)(int)169:
            theUnicodeVal.Value = (int)169;
            return;
        case (char)(int)170:
            theUnicodeVal.Value = (int)8482;
            return;
        case (char)(int)171:
            theUnicodeVal.Value = (int)180;
            return;
        case (char)(int)172:
            theUnicodeVal.Value = (int)168;
            return;
        case (char)(int)173:
            theUnicodeVal.Value = (int)8800;
            return;
        case (char)(int)174:
            theUnicodeVal.Value = (int)198;
            return;
        case (char)(int)175:
            theUnicodeVal.Value = (int)216;
            return;
        case (char)(int)176:
            theUnicodeVal.Value = (int)8734;
            return;
        case (char)(int)177:
            theUnicodeVal.Value = (int)177;
            return;
        case (char)(int)178:
            theUnicodeVal.Value = (int)8804;
            return;
        case (char)(int)179:
            theUnicodeVal.Value = (int)8805;
            return;
        case (char)(int)180:
            theUnicodeVal.Value = (int)165;
            return;
        case (char)(int)181:
            theUnicodeVal.Value = (int)181;
            return;
        case (char)(int)182:
            theUnicodeVal.Value = (int)8706;
            return;
        case (char)(int)183:
            theUnicodeVal.Value = (int)8721;
            return;
        case (char)(int)184:
            theUnicodeVal.Value = (int)8719;
            return;
        case (char)(int)185:
            theUnicodeVal.Value = (int)960;
            return;
        case (char)(int)186:
            theUnicodeVal.Value = (int)643;
            return;
        case (char)(int)187:
            theUnicodeVal.Value = (int)170;
            return;
        case (char)(int)188:
            theUnicodeVal.Value = (int)186;
            return;
        case (char)(int)189:
            theUnicodeVal.Value = (int)937;
            return;
        case (char)(int)190:
            theUnicodeVal.Value = (int)230;
            return;
        case (char)(int)191:
            theUnicodeVal.Value = (int)248;
            return;
        case (char)(int)192:
            theUnicodeVal.Value = (int)191;
            return;
        case (char)(int)193:
            theUnicodeVal.Value = (int)161;
            return;
        case (char)(int)194:
            theUnicodeVal.Value = (int)172;
            return;
        case (char)(int)195:
            theUnicodeVal.Value = (int)8730;
            return;
        case (char)(int)196:
            theUnicodeVal.Value = (int)402;
            return;
        case (char)(int)197:
            theUnicodeVal.Value = (int)8776;
            return;
        case (char)(int)198:
            theUnicodeVal.Value = (int)916;
            return;
        case (char)(int)199:
            theUnicodeVal.Value = (int)171;
            return;
        case (char)(int)200:
            theUnicodeVal.Value = (int)187;
            return;
        case (char)(int)201:
            theUnicodeVal.Value = (int)8230;
            return;
        case (char)(int)202:
            theUnicodeVal.Value = (int)160;
            return;
        case (char)(int)203:
            theUnicodeVal.Value = (int)192;
            return;
        case (char)(int)204:
            theUnicodeVal.Value = (int)195;
            return;
        case (char)(int)205:
            theUnicodeVal.Value = (int)213;
            return;
        case (char)(int)206:
            theUnicodeVal.Value = (int)338;
            return;
        case (char)(int)207:
            theUnicodeVal.Value = (int)339;
            return;
        case (char)(int)208:
            theUnicodeVal.Value = (int)8211;
            return;
        case (char)(int)209:
            theUnicodeVal.Value = (int)8212;
            return;
        case (char)(int)210:
            theUnicodeVal.Value = (int)8220;
            return;
        case (char)(int)211:
            theUnicodeVal.Value = (int)8221;
            return;
        case (char)(int)212:
            theUnicodeVal.Value = (int)8216;
            return;
        case (char)(int)213:
            theUnicodeVal.Value = (int)8217;
            return;
        case (char)(int)214:
            theUnicodeVal.Value = (int)247;
            return;
        case (char)(int)215:
            theUnicodeVal.Value = (int)9674;
            return;
        case (char)(int)216:
            theUnicodeVal.Value = (int)255;
            return;
        case (char)(int)217:
            theUnicodeVal.Value = (int)376;
            return;
        case (char)(int)218:
            theUnicodeVal.Value = (int)8260;
            return;
        case (char)(int)219:
            theUnicodeVal.Value = (int)8364;
            return;
        case (char)(int)220:
            theUnicodeVal.Value = (int)8249;
            return;
        case (char)(int)221:
            theUnicodeVal.Value = (int)8250;
            return;
        case (char)(int)222:
            theUnicodeVal.Value = (int)102;
            return;
        case (char)(int)223:
            theUnicodeVal.Value = (int)102;
            return;
        case (char)(int)224:
            theUnicodeVal.Value = (int)8225;
            return;
        case (char)(int)225:
            theUnicodeVal.Value = (int)183;
            return;
        case (char)(int)226:
            theUnicodeVal.Value = (int)8218;
            return;
        case (char)(int)227:
            theUnicodeVal.Value = (int)8222;
            return;
        case (char)(int)228:
            theUnicodeVal.Value = (int)8240;
            return;
        case (char)(int)229:
            theUnicodeVal.Value = (int)194;
            return;
        case (char)(int)230:
            theUnicodeVal.Value = (int)202;
            return;
        case (char)(int)231:
            theUnicodeVal.Value = (int)193;
            return;
        case (char)(int)232:
            theUnicodeVal.Value = (int)203;
            return;
        case (char)(int)233:
            theUnicodeVal.Value = (int)200;
            return;
        case (char)(int)234:
            theUnicodeVal.Value = (int)205;
            return;
        case (char)(int)235:
            theUnicodeVal.Value = (int)206;
            return;
        case (char)(int)236:
            theUnicodeVal.Value = (int)207;
            return;
        case (char)(int)237:
            theUnicodeVal.Value = (int)204;
            return;
        case (char)(int)238:
            theUnicodeVal.Value = (int)211;
            return;
        case (char)(int)239:
            theUnicodeVal.Value = (int)212;
            return;
        case (char)(int)240:
            theUnicodeVal.Value = (int)65;
            return;
        case (char)(int)241:
            theUnicodeVal.Value = (int)210;
            return;
        case (char)(int)242:
            theUnicodeVal.Value = (int)218;
            return;
        case (char)(int)243:
            theUnicodeVal.Value = (int)216;
            return;
        case (char)(int)244:
            theUnicodeVal.Value = (int)217;
            return;
        case (char)(int)245:
            theUnicodeVal.Value = (int)305;
            return;
        case (char)(int)246:
            theUnicodeVal.Value = (int)710;
            return;
        case (char)(int)247:
            theUnicodeVal.Value = (int)732;
            return;
        case (char)(int)248:
            theUnicodeVal.Value = (int)175;
            return;
        case (char)(int)249:
            theUnicodeVal.Value = (int)216;
            return;
        case (char)(int)250:
            theUnicodeVal.Value = (int)217;
            return;
        case (char)(int)251:
            theUnicodeVal.Value = (int)730;
            return;
        case (char)(int)252:
            theUnicodeVal.Value = (int)184;
            return;
        case (char)(int)253:
            theUnicodeVal.Value = (int)733;
            return;
        case (char)(int)254:
            theUnicodeVal.Value = (int)731;
            return;
        case (char)(int)255:
            theUnicodeVal.Value = (int)711;
            return;
        default:
            // Only 0..127 arrive here, and for those the mask leaves the value unchanged: byte 65
            // gives 65.
            theUnicodeVal.Value = theChar & 255;
            return;
        }
    }
}
