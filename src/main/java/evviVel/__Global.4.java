package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

public class __Global {

	// Maps a Greek font byte to its Teknia Greek byte; unmapped bytes become 0.
	public static void GreekToTekniaGreekChar( @ValueTypeParameter VarParameter<UnsignedByte> theChar ) {
		// Masking with 0xff turns the signed byte into 0..255, so the cases above 127 can match;
		// without it those bytes would arrive negative and fall to the default. A null
		// theChar.Value throws NullPointerException here.
		switch ( theChar.Value.byteValue() & 0xff ) {
			case 58 : theChar.Value = UnsignedByte.valueOf( (byte) 96); break; // backtick `
			case 59 : theChar.Value = UnsignedByte.valueOf( (byte) 126); break; // tilde ~
			case 60 : 
			case 62 : 
			// The bytes mapped to 32 become a space rather than being dropped. Keep them listed
			// apart from the default, or they would turn into 0.
			case 63 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 91 : theChar.Value = UnsignedByte.valueOf( (byte) 40); break; // (
			case 92 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 59)); break; // ;
			case 93 : theChar.Value = UnsignedByte.valueOf( (byte) 41); break; // )
			case 94 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;

			case 159 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 160 : 
			case 168 : 
			case 180 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 161 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 220)); break;
			case 162 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 123)); break; // opening brace {
			case 163 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 93)); break; // ]
			case 164 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 125)); break; // }
			case 165 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 199)); break;
			case 166 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 210)); break;
			case 169 : 
			case 171 : 
			case 182 : 
			case 196 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 170 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 92)); break; // backslash \
			case 172 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 38)); break; // ampersand &
			case 173 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 213)); break;
			case 174 : 
			case 190 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 175 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 179)); break;
			case 176 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 124)); break; // pipe |
			case 177 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 222)); break;
			case 179 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 183 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 62)); break; // >
			case 184 : 
			case 194 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 187 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 212)); break;
			case 188 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 211)); break;
			case 189 : 
			case 197 : theChar.Value = UnsignedByte.valueOf( (byte) 118); break; // small v
			case 191 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 214)); break;
			case 192 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 215)); break;
			case 193 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 91)); break; // opening brace [
			case 195 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 190)); break;
			// 198 and 213 both give 61, and 47, 189, 197 and 252 all give 118, so the mapping
			// cannot be inverted to recover the Greek byte.
			case 198 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 61)); break; // =
			case 199 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 201)); break;
			case 200 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 253)); break;

			case 206 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 60)); break; // <
			case 207 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 224)); break;
			case 208 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 200)); break;
			case 209 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 223)); break;
			case 213 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 61)); break; // =
			case 214 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 195)); break;
			case 215 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 130)); break;
			case 218 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 33)); break; // Exclamation !
			case 219 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 35)); break; // #
			case 220 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 64)); break; // @
			case 221 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 36)); break; // dollar $
			case 222 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 94)); break; // ^
			case 223 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 37)); break; // percent
			case 224 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 218)); break;
			case 225 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 219)); break;
			case 226 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 221)); break;
			case 227 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 63)); break; // ? mark
			case 228 : 
			case 231 : 
			case 255 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 229 : 
			case 247 : 
			case 248 : 
			case 249 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 234 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 235 : 
			case 236 : 
			case 253 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 238 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 250)); break;
			case 239 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 43)); break; // Plus +
			case 240 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 238)); break;
			case 241 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 242 : theChar.Value = UnsignedByte.valueOf( (byte) 39); break; // Apostrophe '
			case 245 : 
			case 254 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 246 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 47)); break; // /
			case 250 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 198)); break;
			case 251 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 239)); break;
			case 252 : theChar.Value = UnsignedByte.valueOf( (byte) 118); break; // small v

			// The table does not give the same result when applied twice: 47 becomes 118, and a
			// second call turns that 118 into 58. The result overwrites theChar.Value in place, so
			// convert each byte only once.
			case 47 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 118)); break; // small v
			case 118 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 58)); break; // colon
			// 106 and 74 map to themselves and are listed only so that the default does not zero
			// them.
			case 106 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 106)); break;
			case 74 : theChar.Value = UnsignedByte.valueOf( (byte) p001Global.__Global.chrByte((short) 74)); break;
			case 135 : 
			case 142 : 
			case 146 : 
			case 151 : 
			case 156 : 
			case 138 : 
			case 145 : 
			case 154 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 123 : 
			case 125 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;
			case 141 : 
			case 130 : theChar.Value = UnsignedByte.valueOf( (byte) 32); break;

			// Every byte not listed yields 0, including plain ASCII letters such as 65 or 97, so
			// callers get 0 rather than their input for any byte outside the table. This 0 is
			// distinct from the 32 that the listed blank cases produce.
			default : theChar.Value = UnsignedByte.valueOf( (byte) 0); break;
		}

	}

}
