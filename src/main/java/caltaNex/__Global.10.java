package caltaNex;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {
	
	// Maps a Syriac character, by code point, to its glyph index; unmapped characters give 0.
	public static void MapCharToSyriacGlyph(final char theChar, final @ValueTypeParameter VarParameter<Short> theGlyph)
	{
		
		// Listed code points get indices in ascending order, from 0x1 for code point 0 up to 0xad
		// for 255. Code points left out, such as 37, 38, 47, 94, 96, 124, 126 and 127, fall to the
		// default. Each index is written by hand, so inserting a case does not renumber the ones
		// after it.
		switch(theChar){
			// Code point 0 maps to 1, not 0, so a result of 0 always means the character has no
			// case here.
			case (char)0:
				theGlyph.Value = (short) 0x1;
				break;
			case (char)13:
				theGlyph.Value = (short) 0x2;
				break;
			case (char)32:
				theGlyph.Value = (short) 0x3;
				break;
			case (char)33:
				theGlyph.Value = (short) 0x4;
				break;
			case (char)34:
				theGlyph.Value = (short) 0x5;
				break;
			case (char)35:
				theGlyph.Value = (short) 0x6;
				break;
			case (char)36:
				theGlyph.Value = (short) 0x7;
				break;
			case (char)39:
				theGlyph.Value = (short) 0x8;
				break;
			case (char)40:
				theGlyph.Value = (short) 0x9;
				break;
			case (char)41:
				theGlyph.Value = (short) 0xa;
				break;
			case (char)42:
				theGlyph.Value = (short) 0xb;
				break;
			case (char)43:
				theGlyph.Value = (short) 0xc;
				break;
			case (char)44:
				theGlyph.Value = (short) 0xd;
				break;
			case (char)45:
				theGlyph.Value = (short) 0xe;
				break;
			case (char)46:
				theGlyph.Value = (short) 0xf;
				break;
			case (char)48:
				theGlyph.Value = (short) 0x10;
				break;
			case (char)49:
				theGlyph.Value = (short) 0x11;
				break;
			case (char)50:
				theGlyph.Value = (short) 0x12;
				break;
			case (char)51:
				theGlyph.Value = (short) 0x13;
				break;
			case (char)52:
				theGlyph.Value = (short) 0x14;
				break;
			case (char)53:
				theGlyph.Value = (short) 0x15;
				break;
			case (char)54:
				theGlyph.Value = (short) 0x16;
				break;
			case (char)55:
				theGlyph.Value = (short) 0x17;
				break;
			case (char)56:
				theGlyph.Value = (short) 0x18;
				break;
			case (char)57:
				theGlyph.Value = (short) 0x19;
				break;
			case (char)58:
				theGlyph.Value = (short) 0x1a;
				break;
			case (char)59:
				theGlyph.Value = (short) 0x1b;
				break;
			case (char)60:
				theGlyph.Value = (short) 0x1c;
				break;
			case (char)61:
				theGlyph.Value = (short) 0x1d;
				break;
			case (char)62:
				theGlyph.Value = (short) 0x1e;
				break;
			case (char)63:
				theGlyph.Value = (short) 0x1f;
				break;
			case (char)64:
				theGlyph.Value = (short) 0x20;
				break;
			case (char)65:
				theGlyph.Value = (short) 0x21;
				break;
			case (char)66:
				theGlyph.Value = (short) 0x22;
				break;
			case (char)67:
				theGlyph.Value = (short) 0x23;
				break;
			case (char)68:
				theGlyph.Value = (short) 0x24;
				break;
			case (char)69:
				theGlyph.Value = (short) 0x25;
				break;
			case (char)70:
				theGlyph.Value = (short) 0x26;
				break;
			case (char)71:
				theGlyph.Value = (short) 0x27;
				break;
			case (char)72:
				theGlyph.Value = (short) 0x28;
				break;
			case (char)73:
				theGlyph.Value = (short) 0x29;
				break;
			case (char)74:
				theGlyph.Value = (short) 0x2a;
				break;
			case (char)75:
				theGlyph.Value = (short) 0x2b;
				break;
			case (char)76:
				theGlyph.Value = (short) 0x2c;
				break;
			case (char)77:
				theGlyph.Value = (short) 0x2d;
				break;
			case (char)78:
				theGlyph.Value = (short) 0x2e;
				break;
			case (char)79:
				theGlyph.Value = (short) 0x2f;
				break;
			case (char)80:
				theGlyph.Value = (short) 0x30;
				break;
			case (char)81:
				theGlyph.Value = (short) 0x31;
				break;
			case (char)82:
				theGlyph.Value = (short) 0x32;
				break;
			case (char)83:
				theGlyph.Value = (short) 0x33;
				break;
			case (char)84:
				theGlyph.Value = (short) 0x34;
				break;
			case (char)85:
				theGlyph.Value = (short) 0x35;
				break;
			case (char)86:
				theGlyph.Value = (short) 0x36;
				break;
			case (char)87:
				theGlyph.Value = (short) 0x37;
				break;
			case (char)88:
				theGlyph.Value = (short) 0x38;
				break;
			case (char)89:
				theGlyph.Value = (short) 0x39;
				break;
			case (char)90:
				theGlyph.Value = (short) 0x3a;
				break;
			case (char)91:
				theGlyph.Value = (short) 0x3b;
				break;
			case (char)92:
				theGlyph.Value = (short) 0x3c;
				break;
			case (char)93:
				theGlyph.Value = (short) 0x3d;
				break;
			case (char)95:
				theGlyph.Value = (short) 0x3e;
				break;
			case (char)97:
				theGlyph.Value = (short) 0x3f;
				break;
			case (char)98:
				theGlyph.Value = (short) 0x40;
				break;
			case (char)99:
				theGlyph.Value = (short) 0x41;
				break;
			case (char)100:
				theGlyph.Value = (short) 0x42;
				break;
			case (char)101:
				theGlyph.Value = (short) 0x43;
				break;
			case (char)102:
				theGlyph.Value = (short) 0x44;
				break;
			case (char)103:
				theGlyph.Value = (short) 0x45;
				break;
			case (char)104:
				theGlyph.Value = (short) 0x46;
				break;
			case (char)105:
				theGlyph.Value = (short) 0x47;
				break;
			case (char)106:
				theGlyph.Value = (short) 0x48;
				break;
			case (char)107:
				theGlyph.Value = (short) 0x49;
				break;
			case (char)108:
				theGlyph.Value = (short) 0x4a;
				break;
			case (char)109:
				theGlyph.Value = (short) 0x4b;
				break;
			case (char)110:
				theGlyph.Value = (short) 0x4c;
				break;
			case (char)111:
				theGlyph.Value = (short) 0x4d;
				break;
			case (char)112:
				theGlyph.Value = (short) 0x4e;
				break;
			case (char)113:
				theGlyph.Value = (short) 0x4f;
				break;
			case (char)114:
				theGlyph.Value = (short) 0x50;
				break;
			case (char)115:
				theGlyph.Value = (short) 0x51;
				break;
			case (char)116:
				theGlyph.Value = (short) 0x52;
				break;
			case (char)117:
				theGlyph.Value = (short) 0x53;
				break;
			case (char)118:
				theGlyph.Value = (short) 0x54;
				break;
			case (char)119:
				theGlyph.Value = (short) 0x55;
				break;
			case (char)120:
				theGlyph.Value = (short) 0x56;
				break;
			case (char)121:
				theGlyph.Value = (short) 0x57;
				break;
			case (char)122:
				theGlyph.Value = (short) 0x58;
				break;
			case (char)123:
				theGlyph.Value = (short) 0x59;
				break;
			case (char)125:
				theGlyph.Value = (short) 0x5a;
				break;
			case (char)128:
				theGlyph.Value = (short) 0x5b;
				break;
			case (char)130:
				theGlyph.Value = (short) 0x5c;
				break;
			case (char)132:
				theGlyph.Value = (short) 0x5d;
				break;
			case (char)133:
				theGlyph.Value = (short) 0x5e;
				break;
			case (char)134:
				theGlyph.Value = (short) 0x5f;
				break;
			case (char)135:
				theGlyph.Value = (short) 0x60;
				break;
			case (char)136:
				theGlyph.Value = (short) 0x61;
				break;
			case (char)137:
				theGlyph.Value = (short) 0x62;
				break;
			case (char)138:
				theGlyph.Value = (short) 0x63;
				break;
			case (char)139:
				theGlyph.Value = (short) 0x64;
				break;
			case (char)140:
				theGlyph.Value = (short) 0x65;
				break;
			case (char)141:
				theGlyph.Value = (short) 0x66;
				break;
			case (char)142:
				theGlyph.Value = (short) 0x67;
				break;
			case (char)143:
				theGlyph.Value = (short) 0x68;
				break;
			case (char)144:
				theGlyph.Value = (short) 0x69;
				break;
			case (char)145:
				theGlyph.Value = (short) 0x6a;
				break;
			case (char)146:
				theGlyph.Value = (short) 0x6b;
				break;
			case (char)147:
				theGlyph.Value = (short) 0x6c;
				break;
			case (char)148:
				theGlyph.Value = (short) 0x6d;
				break;
			case (char)149:
				theGlyph.Value = (short) 0x6e;
				break;
			case (char)150:
				theGlyph.Value = (short) 0x6f;
				break;
			case (char)151:
				theGlyph.Value = (short) 0x70;
				break;
			case (char)152:
				theGlyph.Value = (short) 0x71;
				break;
			case (char)153:
				theGlyph.Value = (short) 0x72;
				break;
			case (char)154:
				theGlyph.Value = (short) 0x73;
				break;
			case (char)155:
				theGlyph.Value = (short) 0x74;
				break;
			case (char)156:
				theGlyph.Value = (short) 0x75;
				break;
			case (char)157:
				theGlyph.Value = (short) 0x76;
				break;
			case (char)158:
				theGlyph.Value = (short) 0x77;
				break;
			case (char)159:
				theGlyph.Value = (short) 0x78;
				break;
			case (char)160:
				theGlyph.Value = (short) 0x79;
				break;
			case (char)167:
				theGlyph.Value = (short) 0x7a;
				break;
			case (char)169:
				theGlyph.Value = (short) 0x7b;
				break;
			case (char)170:
				theGlyph.Value = (short) 0x7c;
				break;
			case (char)171:
				theGlyph.Value = (short) 0x7d;
				break;
			case (char)172:
				theGlyph.Value = (short) 0x7e;
				break;
			case (char)175:
				theGlyph.Value = (short) 0x7f;
				break;
			case (char)178:
				theGlyph.Value = (short) 0x80;
				break;
			case (char)179:
				theGlyph.Value = (short) 0x81;
				break;
			case (char)180:
				theGlyph.Value = (short) 0x82;
				break;
			case (char)181:
				theGlyph.Value = (short) 0x83;
				break;
			case (char)182:
				theGlyph.Value = (short) 0x84;
				break;
			case (char)184:
				theGlyph.Value = (short) 0x85;
				break;
			case (char)185:
				theGlyph.Value = (short) 0x86;
				break;
			case (char)186:
				theGlyph.Value = (short) 0x87;
				break;
			case (char)191:
				theGlyph.Value = (short) 0x88;
				break;
			case (char)193:
				theGlyph.Value = (short) 0x89;
				break;
			case (char)194:
				theGlyph.Value = (short) 0x8a;
				break;
			case (char)195:
				theGlyph.Value = (short) 0x8b;
				break;
			case (char)196:
				theGlyph.Value = (short) 0x8c;
				break;
			case (char)198:
				theGlyph.Value = (short) 0x8d;
				break;
			case (char)199:
				theGlyph.Value = (short) 0x8e;
				break;
			case (char)200:
				theGlyph.Value = (short) 0x8f;
				break;
			case (char)201:
				theGlyph.Value = (short) 0x90;
				break;
			// Index 0x91 is never produced: 201 gives 0x90 and 204 gives 0x92. Callers cannot
			// treat the indices as a contiguous range.
			case (char)204:
				theGlyph.Value = (short) 0x92;
				break;
			case (char)206:
				theGlyph.Value = (short) 0x93;
				break;
			case (char)207:
				theGlyph.Value = (short) 0x94;
				break;
			case (char)210:
				theGlyph.Value = (short) 0x95;
				break;
			case (char)211:
				theGlyph.Value = (short) 0x96;
				break;
			case (char)212:
				theGlyph.Value = (short) 0x97;
				break;
			case (char)213:
				theGlyph.Value = (short) 0x98;
				break;
			case (char)215:
				theGlyph.Value = (short) 0x99;
				break;
			case (char)217:
				theGlyph.Value = (short) 0x9a;
				break;
			case (char)227:
				theGlyph.Value = (short) 0x9b;
				break;
			case (char)228:
				theGlyph.Value = (short) 0x9c;
				break;
			case (char)229:
				theGlyph.Value = (short) 0x9d;
				break;
			case (char)231:
				theGlyph.Value = (short) 0x9e;
				break;
			case (char)232:
				theGlyph.Value = (short) 0x9f;
				break;
			case (char)234:
				theGlyph.Value = (short) 0xa0;
				break;
			case (char)235:
				theGlyph.Value = (short) 0xa1;
				break;
			case (char)236:
				theGlyph.Value = (short) 0xa2;
				break;
			case (char)238:
				theGlyph.Value = (short) 0xa3;
				break;
			case (char)239:
				theGlyph.Value = (short) 0xa4;
				break;
			case (char)241:
				theGlyph.Value = (short) 0xa5;
				break;
			case (char)242:
				theGlyph.Value = (short) 0xa6;
				break;
			case (char)245:
				theGlyph.Value = (short) 0xa7;
				break;
			case (char)246:
				theGlyph.Value = (short) 0xa8;
				break;
			case (char)247:
				theGlyph.Value = (short) 0xa9;
				break;
			case (char)250:
				theGlyph.Value = (short) 0xaa;
				break;
			case (char)251:
				theGlyph.Value = (short) 0xab;
				break;
			case (char)253:
				theGlyph.Value = (short) 0xac;
				break;
			case (char)255:
				theGlyph.Value = (short) 0xad;
				break;
			// Every char above 255, and every code point skipped below it, ends here. Each branch
			// writes theGlyph, so its incoming value never survives.
			default:
				theGlyph.Value = (short) 0;
				break;
		}
	}

	// Byte overload: widens the byte to a char and uses the char mapping.
	public static void MapCharToArabicGlyph(final byte theChar, final @ValueTypeParameter VarParameter<Short> theGlyph)
	{
		// Casting the incoming Short to short unboxes it, so a null theGlyph.Value throws
		// NullPointerException before any mapping happens.
		VarParameter<Short> glyph = new VarParameter<Short>((short)theGlyph.Value);
		MapCharToArabicGlyph((char)theChar, glyph);
		// glyph is a separate holder, so the caller's theGlyph changes only here, after the call
		// returns, and takes whatever value the char mapping left in glyph.
		theGlyph.Value = (short)((short)glyph.Value);
	}
	

};
