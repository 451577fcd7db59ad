/*
 * Gives shared code Win32-named constants and static routines carried out with Android graphics,
 * java.io files and system services. Drawing routines work on a DrawingContext's fTheCanvas,
 * fThePaint, fThePath and fTheFont: MoveTo, LineTo and CloseFigure add to one Path, BeginPath
 * clears it, and StrokePath, FillPath, SelectClipPath or PathToRegion use whatever has built up.
 * Pen, brush and text colors share that one Paint, so the last of SelectObject, SetDCPenColor,
 * SetDCBrushColor or SetTextColor to run colors the next draw. CreateFileW opens RandomAccessFile
 * objects that FileSeek, GetFileSize and SetEndOfFile then act on, and most window, menu, caret,
 * clipboard and blit routines return fixed results.
 */
package obveMex;

import AppContext.AppContext_2;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.UnsignedInteger;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.UserManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;

import zenroVio.OTColor;
import zenroVio.Point;
import zenroVio.Rect;

import jalreTor.SYSTEMTIME;

import galveFen.SettingsManager;

public class __Global {

/////////////////////////////////////////////////////////////////////////////////////////////////////
//
// Stand-ins for Windows API calls: mapped onto Android equivalents where possible,
// otherwise stubbed out so that shared code can call the same routines.
//
/////////////////////////////////////////////////////////////////////////////////////////////////////

public static final int AC_SRC_ALPHA = 1;
public static final int AC_SRC_OVER = 0;
public static final int AD_CLOCKWISE = 2;
public static final int AD_COUNTERCLOCKWISE = 1;
public static final int ALTERNATE = 1;
public static final int ANSI_CHARSET = 0;
public static final int ANSI_FIXED_FONT = 11;
public static final int ANSI_VAR_FONT = 12;
public static final int ANTIALIASED_QUALITY = 4;
public static final int ARABIC_CHARSET = 178;
public static final int BALTIC_CHARSET = 186;
public static final int BI_BITFIELDS = 3;
public static final int BI_JPEG = 4;
public static final int BI_PNG = 5;
public static final int BI_RGB = 0;
public static final int BI_RLE4 = 2;
public static final int BI_RLE8 = 1;
public static final int BKMODE_LAST = 2;
public static final int BLACKNESS = 66;
public static final int BLACKONWHITE = 1;
public static final int BLACK_BRUSH = 4;
public static final int BLACK_PEN = 7;
public static final int BM_CLICK = 245;
public static final int BM_GETCHECK = 240;
public static final int BM_GETIMAGE = 246;
public static final int BM_GETSTATE = 242;
public static final int BM_SETCHECK = 241;
public static final int BM_SETDONTCLICK = 248;
public static final int BM_SETIMAGE = 247;
public static final int BM_SETSTATE = 243;
public static final int BM_SETSTYLE = 244;
public static final int BS_DIBPATTERN = 5;
public static final int BS_DIBPATTERN8X8 = 8;
public static final int BS_DIBPATTERNPT = 6;
public static final int BS_HATCHED = 2;
public static final int BS_HOLLOW = 1;
public static final int BS_INDEXED = 4;
public static final int BS_MONOPATTERN = 9;
public static final int BS_NULL = 1;
public static final int BS_PATTERN = 3;
public static final int BS_PATTERN8X8 = 7;
public static final int BS_SOLID = 0;
public static final int CAPTUREBLT = 1073741824;
public static final int CHINESEBIG5_CHARSET = 136;
public static final int CLEARTYPE_NATURAL_QUALITY = 6;
public static final int CLEARTYPE_QUALITY = 5;
public static final int CLIP_CHARACTER_PRECIS = 1;
public static final int CLIP_DEFAULT_PRECIS = 0;
public static final int CLIP_STROKE_PRECIS = 2;
public static final int CLR_INVALID = -1;
public static final int COLORONCOLOR = 3;
/**
 * Several names share one value (COLOR_3DFACE and COLOR_BTNFACE are both 15, COLOR_3DSHADOW and
 * COLOR_BTNSHADOW both 16), so GetSysColor and GetSysColorBrush answer every alias of a value the
 * same way.
 */
public static final int COLOR_3DFACE = 15;
public static final int COLOR_3DHIGHLIGHT = 20;
public static final int COLOR_3DHILIGHT = 20;
public static final int COLOR_3DSHADOW = 16;
public static final int COLOR_ACTIVEBORDER = 10;
public static final int COLOR_ACTIVECAPTION = 2;
public static final int COLOR_APPWORKSPACE = 12;
public static final int COLOR_BACKGROUND = 1;
public static final int COLOR_BTNFACE = 15;
public static final int COLOR_BTNHIGHLIGHT = 20;
public static final int COLOR_BTNHILIGHT = 20;
public static final int COLOR_BTNSHADOW = 16;
public static final int COLOR_BTNTEXT = 18;
public static final int COLOR_CAPTIONTEXT = 9;
public static final int COLOR_DESKTOP = 1;
public static final int COLOR_GRAYTEXT = 17;
public static final int COLOR_HIGHLIGHT = 13;
public static final int COLOR_HIGHLIGHTTEXT = 14;
public static final int COLOR_INACTIVEBORDER = 11;
public static final int COLOR_INACTIVECAPTION = 3;
public static final int COLOR_INACTIVECAPTIONTEXT = 19;
public static final int COLOR_MENU = 4;
public static final int COLOR_MENUTEXT = 7;
public static final int COLOR_SCROLLBAR = 0;
public static final int COLOR_WINDOW = 5;
public static final int COLOR_WINDOWFRAME = 6;
public static final int COLOR_WINDOWTEXT = 8;
public static final int COMPLEXREGION = 3;
/**
 * CreateFileW acts on only two creation values: OPEN_EXISTING makes it return null for a missing
 * file, and CREATE_ALWAYS or TRUNCATE_EXISTING cut an opened file to zero length. CREATE_NEW and
 * OPEN_ALWAYS take the plain open path there.
 */
public static final int CREATE_ALWAYS = 2;
public static final int CREATE_NEW = 1;
public static final int DC_BRUSH = 18;
public static final int DC_PEN = 19;
public static final int DEFAULT_CHARSET = 1;
public static final int DEFAULT_PALETTE = 15;
public static final int DEFAULT_PITCH = 0;
public static final int DEFAULT_QUALITY = 0;
public static final int DEVICE_DEFAULT_FONT = 14;
public static final int DIB_PAL_COLORS = 1;
public static final int DIB_RGB_COLORS = 0;
public static final int DI_COMPAT = 4;
/**
 * DrawIconEx tests this bit with a mask, so it also works when combined with other DI_ flags; it
 * only matters when a requested width or height is zero.
 */
public static final int DI_DEFAULTSIZE = 8;
public static final int DI_IMAGE = 2;
public static final int DI_MASK = 1;
public static final int DI_NOMIRROR = 16;
public static final int DI_NORMAL = 3;
public static final int DKGRAY_BRUSH = 3;
public static final int DRAFT_QUALITY = 1;
public static final int DSTINVERT = 5570569;
public static final int DT_BOTTOM = 8;
public static final int DT_CALCRECT = 1024;
public static final int DT_CENTER = 1;
public static final int DT_EDITCONTROL = 8192;
public static final int DT_END_ELLIPSIS = 32768;
public static final int DT_EXPANDTABS = 64;
public static final int DT_EXTERNALLEADING = 512;
public static final int DT_HIDEPREFIX = 1048576;
public static final int DT_INTERNAL = 4096;
public static final int DT_LEFT = 0;
public static final int DT_MODIFYSTRING = 65536;
public static final int DT_NOCLIP = 256;
public static final int DT_NOFULLWIDTHCHARBREAK = 524288;
public static final int DT_NOPREFIX = 2048;
public static final int DT_PATH_ELLIPSIS = 16384;
public static final int DT_PREFIXONLY = 2097152;
public static final int DT_RIGHT = 2;
public static final int DT_RTLREADING = 131072;
public static final int DT_SINGLELINE = 32;
public static final int DT_TABSTOP = 128;
public static final int DT_TOP = 0;
public static final int DT_VCENTER = 4;
public static final int DT_WORDBREAK = 16;
public static final int DT_WORD_ELLIPSIS = 262144;
public static final int EASTEUROPE_CHARSET = 238;
public static final int EM_CANUNDO = 198;
public static final int EM_CHARFROMPOS = 215;
public static final int EM_EMPTYUNDOBUFFER = 205;
public static final int EM_FMTLINES = 200;
public static final int EM_GETFIRSTVISIBLELINE = 206;
public static final int EM_GETHANDLE = 189;
public static final int EM_GETIMESTATUS = 217;
public static final int EM_GETLIMITTEXT = 213;
public static final int EM_GETLINE = 196;
public static final int EM_GETLINECOUNT = 186;
public static final int EM_GETMARGINS = 212;
public static final int EM_GETMODIFY = 184;
public static final int EM_GETPASSWORDCHAR = 210;
public static final int EM_GETRECT = 178;
public static final int EM_GETSEL = 176;
public static final int EM_GETTHUMB = 190;
public static final int EM_GETWORDBREAKPROC = 209;
public static final int EM_LIMITTEXT = 197;
public static final int EM_LINEFROMCHAR = 201;
public static final int EM_LINEINDEX = 187;
public static final int EM_LINELENGTH = 193;
public static final int EM_LINESCROLL = 182;
public static final int EM_POSFROMCHAR = 214;
public static final int EM_REPLACESEL = 194;
public static final int EM_SCROLL = 181;
public static final int EM_SCROLLCARET = 183;
public static final int EM_SETHANDLE = 188;
public static final int EM_SETIMESTATUS = 216;
public static final int EM_SETLIMITTEXT = 197;
public static final int EM_SETMARGINS = 211;
public static final int EM_SETMODIFY = 185;
public static final int EM_SETPASSWORDCHAR = 204;
public static final int EM_SETREADONLY = 207;
public static final int EM_SETRECT = 179;
public static final int EM_SETRECTNP = 180;
public static final int EM_SETSEL = 177;
public static final int EM_SETTABSTOPS = 203;
public static final int EM_SETWORDBREAKPROC = 208;
public static final int EM_UNDO = 199;
public static final int ERROR_ALREADY_EXISTS = 183;
public static final int ETO_CLIPPED = 4;
public static final int ETO_GLYPH_INDEX = 16;
public static final int ETO_IGNORELANGUAGE = 4096;
public static final int ETO_NUMERICSLATIN = 2048;
public static final int ETO_NUMERICSLOCAL = 1024;
public static final int ETO_OPAQUE = 2;
public static final int ETO_PDY = 8192;
public static final int ETO_REVERSE_INDEX_MAP = 65536;
public static final int ETO_RTLREADING = 128;
public static final int FF_DECORATIVE = 5;
public static final int FF_DONTCARE = 0;
public static final int FF_MODERN = 3;
public static final int FF_ROMAN = 1;
public static final int FF_SCRIPT = 4;
public static final int FF_SWISS = 2;
/**
 * These share values with fsFromStart, fsFromCurrent and fsFromEnd further down, so either set can
 * be passed as FileSeek's whence argument.
 */
public static final int FILE_BEGIN = -1;
public static final int FILE_CURRENT = 0;
public static final int FILE_END = 1;
public static final int FILE_SHARE_DELETE = 4;
public static final int FILE_SHARE_READ = 1;
public static final int FILE_SHARE_WRITE = 2;
public static final int FIXED_PITCH = 1;
public static final int FS_ARABIC = 64;
public static final int FS_BALTIC = 128;
public static final int FS_CHINESESIMP = 262144;
public static final int FS_CHINESETRAD = 1048576;
public static final int FS_CYRILLIC = 4;
public static final int FS_GREEK = 8;
public static final int FS_HEBREW = 32;
public static final int FS_JISJAPAN = 131072;
public static final int FS_JOHAB = 2097152;
public static final int FS_LATIN1 = 1;
public static final int FS_LATIN2 = 2;
public static final int FS_SYMBOL = -2147483648;
public static final int FS_THAI = 65536;
public static final int FS_TURKISH = 16;
public static final int FS_VIETNAMESE = 256;
public static final int FS_WANSUNG = 524288;
/**
 * CreateFontIndirect treats a font as bold only when lfWeight equals 600, 700, 800 or 900 exactly;
 * the aliases here (FW_SEMIBOLD, FW_ULTRABOLD, FW_BLACK) land on those same values, while any
 * value in between counts as normal.
 */
public static final int FW_BLACK = 900;
public static final int FW_BOLD = 700;
public static final int FW_DEMIBOLD = 600;
public static final int FW_DONTCARE = 0;
public static final int FW_EXTRABOLD = 800;
public static final int FW_EXTRALIGHT = 200;
public static final int FW_HEAVY = 900;
public static final int FW_LIGHT = 300;
public static final int FW_MEDIUM = 500;
public static final int FW_NORMAL = 400;
public static final int FW_REGULAR = 400;
public static final int FW_SEMIBOLD = 600;
public static final int FW_THIN = 100;
public static final int FW_ULTRABOLD = 800;
public static final int FW_ULTRALIGHT = 200;
public static final int GB2312_CHARSET = 134;
public static final int GCLP_HBRBACKGROUND = -10;
public static final int GCLP_HCURSOR = -12;
public static final int GCLP_HICON = -14;
public static final int GCLP_HICONSM = -34;
public static final int GCLP_HMODULE = -16;
public static final int GCLP_MENUNAME = -8;
public static final int GCLP_WNDPROC = -24;
public static final int GDI_ERROR = -1;
/**
 * -2147483648 is bit 31 as a signed int. CreateFileW tests the access value for the GENERIC_WRITE
 * bit.
 */
public static final int GENERIC_READ = -2147483648;
/**
 * This is the only bit CreateFileW tests, so GENERIC_READ | GENERIC_WRITE still opens in "rw"
 * mode, and GENERIC_READ alone opens read-only.
 */
public static final int GENERIC_WRITE = 1073741824;
public static final int GM_ADVANCED = 2;
public static final int GM_COMPATIBLE = 1;
public static final int GM_LAST = 2;
public static final int GRAY_BRUSH = 2;
public static final int GREEK_CHARSET = 161;
public static final int GWLP_HINSTANCE = -6;
public static final int GWLP_HWNDPARENT = -8;
public static final int GWLP_ID = -12;
public static final int GWLP_USERDATA = -21;
public static final int GWLP_WNDPROC = -4;
public static final int GWL_EXSTYLE = -20;
public static final int GWL_HINSTANCE = -6;
public static final int GWL_HWNDPARENT = -8;
public static final int GWL_ID = -12;
public static final int GWL_STYLE = -16;
public static final int GWL_USERDATA = -21;
public static final int GWL_WNDPROC = -4;
public static final int HALFTONE = 4;
public static final int HANGEUL_CHARSET = 129;
public static final int HANGUL_CHARSET = 129;
public static final int HEBREW_CHARSET = 177;
public static final int HOLLOW_BRUSH = 5;
public static final int HS_API_MAX = 12;
public static final int HS_BDIAGONAL = 3;
public static final int HS_CROSS = 4;
public static final int HS_DIAGCROSS = 5;
public static final int HS_FDIAGONAL = 2;
public static final int HS_HORIZONTAL = 0;
public static final int HS_VERTICAL = 1;
public static final int HWND_BOTTOM = 1;
public static final int HWND_NOTOPMOST = -2;
public static final int HWND_TOP = 0;
public static final int HWND_TOPMOST = -1;
public static final String IDC_APPSTARTING = "32650";
public static final String IDC_ARROW = "32512";
public static final String IDC_CROSS = "32515";
public static final String IDC_HAND = "32649";
public static final String IDC_HELP = "32651";
public static final String IDC_IBEAM = "32513";
public static final String IDC_ICON = "32641";
public static final String IDC_NO = "32648";
public static final String IDC_SIZE = "32640";
public static final String IDC_SIZEALL = "32646";
public static final String IDC_SIZENESW = "32643";
public static final String IDC_SIZENS = "32645";
public static final String IDC_SIZENWSE = "32642";
public static final String IDC_SIZEWE = "32644";
public static final String IDC_UPARROW = "32516";
public static final String IDC_WAIT = "32514";
public static final int INVALID_FILE_SIZE = -1;
public static final int INVALID_HANDLE_VALUE = 0;
public static final int JOHAB_CHARSET = 130;
public static final int LF_FACESIZE = 32;
/**
 * The only two indexes GetDeviceCaps answers; every other index gets -1 back.
 */
public static final int LOGPIXELSX = 88;
public static final int LOGPIXELSY = 90;
public static final int LTGRAY_BRUSH = 1;
public static final int MAC_CHARSET = 77;
public static final int MAXSTRETCHBLTMODE = 4;
public static final int MAX_PATH = 260;
public static final int MERGECOPY = 12583114;
public static final int MERGEPAINT = 12255782;
public static final int MFS_CHECKED = 8;
public static final int MFS_DEFAULT = 4096;
public static final int MFS_DISABLED = 3;
public static final int MFS_ENABLED = 0;
public static final int MFS_GRAYED = 3;
public static final int MFS_HILITE = 128;
public static final int MFS_UNCHECKED = 0;
public static final int MFS_UNHILITE = 0;
public static final int MFT_BITMAP = 4;
public static final int MFT_MENUBARBREAK = 32;
public static final int MFT_MENUBREAK = 64;
public static final int MFT_OWNERDRAW = 256;
public static final int MFT_RADIOCHECK = 512;
public static final int MFT_RIGHTJUSTIFY = 16384;
public static final int MFT_RIGHTORDER = 8192;
public static final int MFT_SEPARATOR = 2048;
public static final int MFT_STRING = 0;
public static final int MF_APPEND = 256;
public static final int MF_BITMAP = 4;
public static final int MF_BYCOMMAND = 0;
public static final int MF_BYPOSITION = 1024;
public static final int MF_CHANGE = 128;
public static final int MF_CHECKED = 8;
public static final int MF_DEFAULT = 4096;
public static final int MF_DELETE = 512;
public static final int MF_DISABLED = 2;
public static final int MF_ENABLED = 0;
public static final int MF_END = 128;
public static final int MF_GRAYED = 1;
public static final int MF_HELP = 16384;
public static final int MF_HILITE = 128;
public static final int MF_INSERT = 0;
public static final int MF_MENUBARBREAK = 32;
public static final int MF_MENUBREAK = 64;
public static final int MF_MOUSESELECT = 32768;
public static final int MF_OWNERDRAW = 256;
public static final int MF_POPUP = 16;
public static final int MF_REMOVE = 4096;
public static final int MF_RIGHTJUSTIFY = 16384;
public static final int MF_SEPARATOR = 2048;
public static final int MF_STRING = 0;
public static final int MF_SYSMENU = 8192;
public static final int MF_UNCHECKED = 0;
public static final int MF_UNHILITE = 0;
public static final int MF_USECHECKBITMAPS = 512;
public static final int MIIM_BITMAP = 128;
public static final int MIIM_CHECKMARKS = 8;
public static final int MIIM_DATA = 32;
public static final int MIIM_FTYPE = 256;
public static final int MIIM_ID = 2;
public static final int MIIM_STATE = 1;
public static final int MIIM_STRING = 64;
public static final int MIIM_SUBMENU = 4;
public static final int MIIM_TYPE = 16;
public static final int MM_ANISOTROPIC = 8;
public static final int MM_HIENGLISH = 5;
public static final int MM_HIMETRIC = 3;
public static final int MM_ISOTROPIC = 7;
public static final int MM_LOENGLISH = 4;
public static final int MM_LOMETRIC = 2;
public static final int MM_TEXT = 1;
public static final int MM_TWIPS = 6;
public static final int MN_GETHMENU = 481;
public static final int MONO_FONT = 8;
/**
 * MoveFileExW compares dwFlags to this value with ==, so the target is removed first only when
 * this flag is passed on its own.
 */
public static final int MOVEFILE_REPLACE_EXISTING = 1;
public static final int NOMIRRORBITMAP = -2147483648;
public static final int NONANTIALIASED_QUALITY = 3;
public static final int NOTSRCCOPY = 3342344;
public static final int NOTSRCERASE = 1114278;
public static final int NULLREGION = 1;
public static final int NULL_BRUSH = 5;
public static final int NULL_PEN = 8;
public static final int OEM_CHARSET = 255;
public static final int OEM_FIXED_FONT = 10;
public static final int OPAQUE = 2;
public static final int OPEN_ALWAYS = 4;
public static final int OPEN_EXISTING = 3;
public static final int OUT_CHARACTER_PRECIS = 2;
public static final int OUT_DEFAULT_PRECIS = 0;
public static final int OUT_DEVICE_PRECIS = 5;
public static final int OUT_OUTLINE_PRECIS = 8;
public static final int OUT_PS_ONLY_PRECIS = 10;
public static final int OUT_RASTER_PRECIS = 6;
public static final int OUT_SCREEN_OUTLINE_PRECIS = 9;
public static final int OUT_STRING_PRECIS = 1;
public static final int OUT_STROKE_PRECIS = 3;
public static final int OUT_TT_ONLY_PRECIS = 7;
public static final int OUT_TT_PRECIS = 4;
public static final int PATCOPY = 15728673;
public static final int PATINVERT = 5898313;
public static final int PATPAINT = 16452105;
public static final int PATTERN_BRUSH_DIB = 1;
public static final int PATTERN_BRUSH_HATCH = 2;
public static final int PATTERN_BRUSH_SOLID = 0;
public static final int POLYFILL_LAST = 2;
public static final int PROOF_QUALITY = 2;
public static final int PS_ALTERNATE = 8;
public static final int PS_COSMETIC = 0;
public static final int PS_DASH = 1;
public static final int PS_DASHDOT = 3;
public static final int PS_DASHDOTDOT = 4;
public static final int PS_DOT = 2;
public static final int PS_ENDCAP_FLAT = 512;
public static final int PS_ENDCAP_MASK = 3840;
public static final int PS_ENDCAP_ROUND = 0;
public static final int PS_ENDCAP_SQUARE = 256;
public static final int PS_GEOMETRIC = 65536;
public static final int PS_INSIDEFRAME = 6;
public static final int PS_JOIN_BEVEL = 4096;
public static final int PS_JOIN_MASK = 61440;
public static final int PS_JOIN_MITER = 8192;
public static final int PS_JOIN_ROUND = 0;
public static final int PS_NULL = 5;
public static final int PS_SOLID = 0;
public static final int PS_STYLE_MASK = 15;
public static final int PS_TYPE_MASK = 983040;
public static final int PS_USERSTYLE = 7;
public static final int PT_BEZIERTO = 4;
public static final int PT_CLOSEFIGURE = 1;
public static final int PT_LINETO = 2;
public static final int PT_MOVETO = 6;
public static final int R2_BLACK = 1;
public static final int R2_COPYPEN = 13;
public static final int R2_LAST = 16;
public static final int R2_MASKNOTPEN = 3;
public static final int R2_MASKPEN = 9;
public static final int R2_MASKPENNOT = 5;
public static final int R2_MERGENOTPEN = 12;
public static final int R2_MERGEPEN = 15;
public static final int R2_MERGEPENNOT = 14;
public static final int R2_NOP = 11;
public static final int R2_NOT = 6;
public static final int R2_NOTCOPYPEN = 4;
public static final int R2_NOTMASKPEN = 8;
public static final int R2_NOTMERGEPEN = 2;
public static final int R2_NOTXORPEN = 10;
public static final int R2_WHITE = 16;
public static final int R2_XORPEN = 7;
public static final int RGN_AND = 1;
public static final int RGN_COPY = 5;
public static final int RGN_DIFF = 4;
public static final int RGN_ERROR = 0;
public static final int RGN_MAX = 5;
public static final int RGN_MIN = 1;
public static final int RGN_OR = 2;
public static final int RGN_XOR = 3;
public static final int RUSSIAN_CHARSET = 204;
public static final int SHIFTJIS_CHARSET = 128;
public static final int SIMPLEREGION = 2;
public static final int SM_CMOUSEBUTTONS = 43;
public static final int SM_CXBORDER = 5;
public static final int SM_CXCURSOR = 13;
public static final int SM_CXDLGFRAME = 7;
public static final int SM_CXDOUBLECLK = 36;
public static final int SM_CXFIXEDFRAME = 7;
public static final int SM_CXFRAME = 32;
public static final int SM_CXFULLSCREEN = 16;
public static final int SM_CXHSCROLL = 21;
public static final int SM_CXHTHUMB = 10;
public static final int SM_CXICON = 11;
public static final int SM_CXICONSPACING = 38;
public static final int SM_CXMIN = 28;
public static final int SM_CXMINTRACK = 34;
public static final int SM_CXSCREEN = 0;
public static final int SM_CXSIZE = 30;
public static final int SM_CXSIZEFRAME = 32;
public static final int SM_CXVSCROLL = 2;
public static final int SM_CYBORDER = 6;
public static final int SM_CYCAPTION = 4;
public static final int SM_CYCURSOR = 14;
public static final int SM_CYDLGFRAME = 8;
public static final int SM_CYDOUBLECLK = 37;
public static final int SM_CYFIXEDFRAME = 8;
public static final int SM_CYFRAME = 33;
public static final int SM_CYFULLSCREEN = 17;
public static final int SM_CYHSCROLL = 3;
public static final int SM_CYICON = 12;
public static final int SM_CYICONSPACING = 39;
public static final int SM_CYKANJIWINDOW = 18;
public static final int SM_CYMENU = 15;
public static final int SM_CYMIN = 29;
public static final int SM_CYMINTRACK = 35;
public static final int SM_CYSCREEN = 1;
public static final int SM_CYSIZE = 31;
public static final int SM_CYSIZEFRAME = 33;
public static final int SM_CYVSCROLL = 20;
public static final int SM_CYVTHUMB = 9;
public static final int SM_DBCSENABLED = 42;
public static final int SM_DEBUG = 22;
public static final int SM_MENUDROPALIGNMENT = 40;
public static final int SM_MOUSEPRESENT = 19;
public static final int SM_PENWINDOWS = 41;
public static final int SM_RESERVED1 = 24;
public static final int SM_RESERVED2 = 25;
public static final int SM_RESERVED3 = 26;
public static final int SM_RESERVED4 = 27;
public static final int SM_SWAPBUTTON = 23;
public static final int SRCAND = 8913094;
public static final int SRCCOPY = 13369376;
public static final int SRCERASE = 4457256;
public static final int SRCINVERT = 6684742;
public static final int SRCPAINT = 15597702;
public static final int SWP_ASYNCWINDOWPOS = 16384;
public static final int SWP_DEFERERASE = 8192;
public static final int SWP_DRAWFRAME = 32;
public static final int SWP_FRAMECHANGED = 32;
public static final int SWP_HIDEWINDOW = 128;
public static final int SWP_NOACTIVATE = 16;
public static final int SWP_NOCOPYBITS = 256;
public static final int SWP_NOMOVE = 2;
public static final int SWP_NOOWNERZORDER = 512;
public static final int SWP_NOREDRAW = 8;
public static final int SWP_NOREPOSITION = 512;
public static final int SWP_NOSENDCHANGING = 1024;
public static final int SWP_NOSIZE = 1;
public static final int SWP_NOZORDER = 4;
public static final int SWP_SHOWWINDOW = 64;
public static final int SW_FORCEMINIMIZE = 11;
public static final int SW_HIDE = 0;
public static final int SW_MAX = 11;
public static final int SW_MAXIMIZE = 3;
public static final int SW_MINIMIZE = 6;
public static final int SW_NORMAL = 1;
public static final int SW_RESTORE = 9;
public static final int SW_SHOW = 5;
public static final int SW_SHOWDEFAULT = 10;
public static final int SW_SHOWMAXIMIZED = 3;
public static final int SW_SHOWMINIMIZED = 2;
public static final int SW_SHOWMINNOACTIVE = 7;
public static final int SW_SHOWNA = 8;
public static final int SW_SHOWNOACTIVATE = 4;
public static final int SW_SHOWNORMAL = 1;
public static final int SYMBOL_CHARSET = 2;
public static final int SYSTEM_FIXED_FONT = 16;
public static final int SYSTEM_FONT = 13;
/**
 * SetTextAlign matches these with == rather than as bit masks, so a combination such as TA_CENTER
 * | TA_BASELINE (30) matches no case and leaves the alignment as it was. TA_CENTER (6) also
 * contains TA_RIGHT's bit 2.
 */
public static final int TA_BASELINE = 24;
public static final int TA_BOTTOM = 8;
public static final int TA_CENTER = 6;
public static final int TA_LEFT = 0;
public static final int TA_NOUPDATECP = 0;
public static final int TA_RIGHT = 2;
public static final int TA_RTLREADING = 256;
public static final int TA_TOP = 0;
public static final int TA_UPDATECP = 1;
public static final int THAI_CHARSET = 222;
public static final int TRANSPARENT = 1;
public static final int TRUNCATE_EXISTING = 5;
public static final int TURKISH_CHARSET = 162;
public static final int UNICODE_NOCHAR = 65535;
public static final int USER_TIMER_MAXIMUM = 2147483647;
public static final int USER_TIMER_MINIMUM = 10;
public static final int VARIABLE_PITCH = 2;
public static final int VIETNAMESE_CHARSET = 163;
public static final int VTA_BASELINE = 24;
public static final int VTA_BOTTOM = 2;
public static final int VTA_CENTER = 6;
public static final int VTA_LEFT = 8;
public static final int VTA_RIGHT = 0;
public static final int VTA_TOP = 0;
public static final int WA_ACTIVE = 1;
public static final int WA_CLICKACTIVE = 2;
public static final int WA_INACTIVE = 0;
public static final int WHEEL_DELTA = 120;
public static final int WHITENESS = 16711778;
public static final int WHITEONBLACK = 2;
public static final int WHITE_BRUSH = 0;
public static final int WHITE_PEN = 6;
public static final int WINDING = 2;
public static final int WM_ACTIVATE = 6;
public static final int WM_ACTIVATEAPP = 28;
public static final int WM_AFXFIRST = 864;
public static final int WM_AFXLAST = 895;
public static final int WM_APP = 32768;
public static final int WM_APPCOMMAND = 793;
public static final int WM_ASKCBFORMATNAME = 780;
public static final int WM_CANCELJOURNAL = 75;
public static final int WM_CANCELMODE = 31;
public static final int WM_CAN_BE_MSGBOX_PARENT = 47551;
public static final int WM_CAPTURECHANGED = 533;
public static final int WM_CHANGECBCHAIN = 781;
public static final int WM_CHANGEUISTATE = 295;
public static final int WM_CHAR = 258;
public static final int WM_CHARTOITEM = 47;
public static final int WM_CHILDACTIVATE = 34;
public static final int WM_CLEAR = 771;
public static final int WM_CLIPBOARDUPDATE = 797;
public static final int WM_CLOSE = 16;
public static final int WM_COMMAND = 273;
public static final int WM_COMMNOTIFY = 68;
public static final int WM_COMPACTING = 65;
public static final int WM_COMPAREITEM = 57;
public static final int WM_CONTEXTMENU = 123;
public static final int WM_COPY = 769;
public static final int WM_COPYDATA = 74;
public static final int WM_CREATE = 1;
public static final int WM_CTLCOLORBTN = 309;
public static final int WM_CTLCOLORDLG = 310;
public static final int WM_CTLCOLOREDIT = 307;
public static final int WM_CTLCOLORLISTBOX = 308;
public static final int WM_CTLCOLORMSGBOX = 306;
public static final int WM_CTLCOLORSCROLLBAR = 311;
public static final int WM_CTLCOLORSTATIC = 312;
public static final int WM_CUT = 768;
public static final int WM_DEADCHAR = 259;
public static final int WM_DELETEITEM = 45;
public static final int WM_DESTROY = 2;
public static final int WM_DESTROYCLIPBOARD = 775;
public static final int WM_DEVICECHANGE = 537;
public static final int WM_DEVMODECHANGE = 27;
public static final int WM_DISPLAYCHANGE = 126;
public static final int WM_DOUBLE_CLICK = 47542;
public static final int WM_DRAWALLWINDOWITEMS = 47546;
public static final int WM_DRAWCLIPBOARD = 776;
public static final int WM_DRAWITEM = 43;
public static final int WM_DROPBOX_TRANSFER = 47538;
public static final int WM_DROPFILES = 563;
public static final int WM_DWMCOLORIZATIONCOLORCHANGED = 800;
public static final int WM_DWMCOMPOSITIONCHANGED = 798;
public static final int WM_DWMNCRENDERINGCHANGED = 799;
public static final int WM_DWMSENDICONICLIVEPREVIEWBITMAP = 806;
public static final int WM_DWMSENDICONICTHUMBNAIL = 803;
public static final int WM_DWMWINDOWMAXIMIZEDCHANGE = 801;
public static final int WM_ENABLE = 10;
public static final int WM_ENDSESSION = 22;
public static final int WM_ENTERIDLE = 289;
public static final int WM_ENTERMENULOOP = 529;
public static final int WM_ENTERSIZEMOVE = 561;
public static final int WM_ERASEBKGND = 20;
public static final int WM_EXITMENULOOP = 530;
public static final int WM_EXITSIZEMOVE = 562;
public static final int WM_FILESTREAMSTATUS = 47536;
public static final int WM_FIRE_AFTER_SIZE = 47550;
public static final int WM_FONTCHANGE = 29;
public static final int WM_GESTURE = 281;
public static final int WM_GESTURENOTIFY = 282;
public static final int WM_GETDLGCODE = 135;
public static final int WM_GETFONT = 49;
public static final int WM_GETHOTKEY = 51;
public static final int WM_GETICON = 127;
public static final int WM_GETMINMAXINFO = 36;
public static final int WM_GETOBJECT = 61;
public static final int WM_GETTEXT = 13;
public static final int WM_GETTEXTLENGTH = 14;
public static final int WM_GETTITLEBARINFOEX = 831;
public static final int WM_GET_TB_HEIGHT = 47552;
public static final int WM_HANDHELDFIRST = 856;
public static final int WM_HANDHELDLAST = 863;
public static final int WM_HANDLE_URL = 47539;
public static final int WM_HELP = 83;
public static final int WM_HIDE_MENU = 47548;
public static final int WM_HOTKEY = 786;
public static final int WM_HSCROLL = 276;
public static final int WM_HSCROLLCLIPBOARD = 782;
public static final int WM_ICONERASEBKGND = 39;
public static final int WM_IME_CHAR = 646;
public static final int WM_IME_COMPOSITION = 271;
public static final int WM_IME_COMPOSITIONFULL = 644;
public static final int WM_IME_CONTROL = 643;
public static final int WM_IME_ENDCOMPOSITION = 270;
public static final int WM_IME_KEYDOWN = 656;
public static final int WM_IME_KEYLAST = 271;
public static final int WM_IME_KEYUP = 657;
public static final int WM_IME_NOTIFY = 642;
public static final int WM_IME_REQUEST = 648;
public static final int WM_IME_SELECT = 645;
public static final int WM_IME_SETCONTEXT = 641;
public static final int WM_IME_STARTCOMPOSITION = 269;
public static final int WM_INITDIALOG = 272;
public static final int WM_INITMENU = 278;
public static final int WM_INITMENUPOPUP = 279;
public static final int WM_INPUT = 255;
public static final int WM_INPUTLANGCHANGE = 81;
public static final int WM_INPUTLANGCHANGEREQUEST = 80;
public static final int WM_INPUT_DEVICE_CHANGE = 254;
public static final int WM_KEYDOWN = 256;
public static final int WM_KEYFIRST = 256;
public static final int WM_KEYLAST = 265;
public static final int WM_KEYUP = 257;
public static final int WM_KILLFOCUS = 8;
public static final int WM_LBUTTONDBLCLK = 515;
public static final int WM_LBUTTONDOWN = 513;
public static final int WM_LBUTTONUP = 514;
public static final int WM_MAINFRAME_SIZED = 47544;
public static final int WM_MBUTTONDBLCLK = 521;
public static final int WM_MBUTTONDOWN = 519;
public static final int WM_MBUTTONUP = 520;
public static final int WM_MDIACTIVATE = 546;
public static final int WM_MDICASCADE = 551;
public static final int WM_MDICREATE = 544;
public static final int WM_MDIDESTROY = 545;
public static final int WM_MDIGETACTIVE = 553;
public static final int WM_MDIICONARRANGE = 552;
public static final int WM_MDIMAXIMIZE = 549;
public static final int WM_MDINEXT = 548;
public static final int WM_MDIREFRESHMENU = 564;
public static final int WM_MDIRESTORE = 547;
public static final int WM_MDISETMENU = 560;
public static final int WM_MDITILE = 550;
public static final int WM_MEASUREITEM = 44;
public static final int WM_MENUCHAR = 288;
public static final int WM_MENUCOMMAND = 294;
public static final int WM_MENUDRAG = 291;
public static final int WM_MENUGETOBJECT = 292;
public static final int WM_MENURBUTTONUP = 290;
public static final int WM_MENUSELECT = 287;
public static final int WM_MENU_FROM_KEYS = 47540;
public static final int WM_MOUSEACTIVATE = 33;
public static final int WM_MOUSEFIRST = 512;
public static final int WM_MOUSEHWHEEL = 526;
public static final int WM_MOUSELAST = 522;
public static final int WM_MOUSEMOVE = 512;
public static final int WM_MOUSEWHEEL = 522;
public static final int WM_MOVE = 3;
public static final int WM_MOVING = 534;
public static final int WM_NCACTIVATE = 134;
public static final int WM_NCCALCSIZE = 131;
public static final int WM_NCCREATE = 129;
public static final int WM_NCDESTROY = 130;
public static final int WM_NCHITTEST = 132;
public static final int WM_NCLBUTTONDBLCLK = 163;
public static final int WM_NCLBUTTONDOWN = 161;
public static final int WM_NCLBUTTONUP = 162;
public static final int WM_NCMBUTTONDBLCLK = 169;
public static final int WM_NCMBUTTONDOWN = 167;
public static final int WM_NCMBUTTONUP = 168;
public static final int WM_NCMOUSEHOVER = 672;
public static final int WM_NCMOUSELEAVE = 674;
public static final int WM_NCMOUSEMOVE = 160;
public static final int WM_NCPAINT = 133;
public static final int WM_NCRBUTTONDBLCLK = 166;
public static final int WM_NCRBUTTONDOWN = 164;
public static final int WM_NCRBUTTONUP = 165;
public static final int WM_NCXBUTTONDBLCLK = 173;
public static final int WM_NCXBUTTONDOWN = 171;
public static final int WM_NCXBUTTONUP = 172;
public static final int WM_NETWORKTRANSFER = 47535;
public static final int WM_NEW_WORKSPACE = 47547;
public static final int WM_NEXTDLGCTL = 40;
public static final int WM_NEXTMENU = 531;
public static final int WM_NOTIFY = 78;
public static final int WM_NOTIFYFORMAT = 85;
public static final int WM_NOTIFY_LASTBUTTON_DRAWN = 47545;
public static final int WM_NULL = 0;
public static final int WM_OTDRAGEND = 47536;
public static final int WM_OTDRAGLEFTWINDOW = 47537;
public static final int WM_OTPOS = 47533;
public static final int WM_PAINT = 15;
public static final int WM_PAINTCLIPBOARD = 777;
public static final int WM_PAINTICON = 38;
public static final int WM_PAINT_TO_BITMAP = 47549;
public static final int WM_PALETTECHANGED = 785;
public static final int WM_PALETTEISCHANGING = 784;
public static final int WM_PARENTNOTIFY = 528;
public static final int WM_PASTE = 770;
public static final int WM_PENWINFIRST = 896;
public static final int WM_PENWINLAST = 911;
public static final int WM_POWERBROADCAST = 536;
public static final int WM_PRINT = 791;
public static final int WM_PRINTCLIENT = 792;
public static final int WM_QUERYDRAGICON = 55;
public static final int WM_QUERYENDSESSION = 17;
public static final int WM_QUERYNEWPALETTE = 783;
public static final int WM_QUERYOPEN = 19;
public static final int WM_QUERYUISTATE = 297;
public static final int WM_QUEUESYNC = 35;
public static final int WM_QUIT = 18;
public static final int WM_RBUTTONDBLCLK = 518;
public static final int WM_RBUTTONDOWN = 516;
public static final int WM_RBUTTONUP = 517;
public static final int WM_RENDERALLFORMATS = 774;
public static final int WM_RENDERFORMAT = 773;
public static final int WM_SETCURSOR = 32;
public static final int WM_SETFOCUS = 7;
public static final int WM_SETFONT = 48;
public static final int WM_SETHOTKEY = 50;
public static final int WM_SETICON = 128;
public static final int WM_SETREDRAW = 11;
public static final int WM_SETTEXT = 12;
public static final int WM_SETTINGCHANGE = 26;
public static final int WM_SHOWWINDOW = 24;
public static final int WM_SINGLE_CLICK = 47541;
public static final int WM_SIZE = 5;
public static final int WM_SIZECLIPBOARD = 779;
public static final int WM_SIZING = 532;
public static final int WM_SPOOLERSTATUS = 42;
public static final int WM_STYLECHANGED = 125;
public static final int WM_STYLECHANGING = 124;
public static final int WM_SYNCPAINT = 136;
public static final int WM_SYSCHAR = 262;
public static final int WM_SYSCOLORCHANGE = 21;
public static final int WM_SYSCOMMAND = 274;
public static final int WM_SYSDEADCHAR = 263;
public static final int WM_SYSKEYDOWN = 260;
public static final int WM_SYSKEYUP = 261;
public static final int WM_TABLET_FIRST = 704;
public static final int WM_TABLET_LAST = 735;
public static final int WM_TCARD = 82;
public static final int WM_THEMECHANGED = 794;
public static final int WM_TIMECHANGE = 30;
public static final int WM_TIMER = 275;
public static final int WM_TOUCH = 576;
public static final int WM_TRIPLE_CLICK = 47543;
public static final int WM_UNDO = 772;
public static final int WM_UNICHAR = 265;
public static final int WM_UNINITMENUPOPUP = 293;
public static final int WM_UPDATEUISTATE = 296;
public static final int WM_USER = 1024;
public static final int WM_USERCHANGED = 84;
public static final int WM_VKEYTOITEM = 46;
public static final int WM_VSCROLL = 277;
public static final int WM_VSCROLLCLIPBOARD = 778;
public static final int WM_WINDOWPOSCHANGED = 71;
public static final int WM_WINDOWPOSCHANGING = 70;
public static final int WM_WININICHANGE = 26;
public static final int WM_WTSSESSION_CHANGE = 689;
public static final int WM_XBUTTONDBLCLK = 525;
public static final int WM_XBUTTONDOWN = 523;
public static final int WM_XBUTTONUP = 524;
public static final int WS_BORDER = 8388608;
public static final int WS_CAPTION = 12582912;
public static final int WS_CHILD = 1073741824;
public static final int WS_CHILDWINDOW = 1073741824;
public static final int WS_CLIPCHILDREN = 33554432;
public static final int WS_CLIPSIBLINGS = 67108864;
public static final int WS_DISABLED = 134217728;
public static final int WS_DLGFRAME = 4194304;
public static final int WS_EX_ACCEPTFILES = 16;
public static final int WS_EX_APPWINDOW = 262144;
public static final int WS_EX_CLIENTEDGE = 512;
public static final int WS_EX_COMPOSITED = 33554432;
public static final int WS_EX_CONTEXTHELP = 1024;
public static final int WS_EX_CONTROLPARENT = 65536;
public static final int WS_EX_DLGMODALFRAME = 1;
public static final int WS_EX_LEFT = 0;
public static final int WS_EX_LEFTSCROLLBAR = 16384;
public static final int WS_EX_LTRREADING = 0;
public static final int WS_EX_MDICHILD = 64;
public static final int WS_EX_NOACTIVATE = 134217728;
public static final int WS_EX_NOPARENTNOTIFY = 4;
public static final int WS_EX_OVERLAPPEDWINDOW = 768;
public static final int WS_EX_PALETTEWINDOW = 392;
public static final int WS_EX_RIGHT = 4096;
public static final int WS_EX_RIGHTSCROLLBAR = 0;
public static final int WS_EX_RTLREADING = 8192;
public static final int WS_EX_STATICEDGE = 131072;
public static final int WS_EX_TOOLWINDOW = 128;
public static final int WS_EX_TOPMOST = 8;
public static final int WS_EX_TRANSPARENT = 32;
public static final int WS_EX_WINDOWEDGE = 256;
public static final int WS_GROUP = 131072;
public static final int WS_HSCROLL = 1048576;
public static final int WS_ICONIC = 536870912;
public static final int WS_MAXIMIZE = 16777216;
public static final int WS_MAXIMIZEBOX = 65536;
public static final int WS_MINIMIZE = 536870912;
public static final int WS_MINIMIZEBOX = 131072;
public static final int WS_OVERLAPPED = 0;
public static final int WS_OVERLAPPEDWINDOW = 13565952;
public static final int WS_POPUP = -2147483648;
public static final int WS_POPUPWINDOW = -2138570752;
public static final int WS_SIZEBOX = 262144;
public static final int WS_SYSMENU = 524288;
public static final int WS_TABSTOP = 65536;
public static final int WS_THICKFRAME = 262144;
public static final int WS_TILED = 0;
public static final int WS_TILEDWINDOW = 13565952;
public static final int WS_VISIBLE = 268435456;
public static final int WS_VSCROLL = 2097152;
/**
 * fsFromLEOF aliases fsFromEnd and fsFromMark aliases fsFromCurrent, so FileSeek treats each pair
 * identically; any other whence value falls to its absolute-position default.
 */
public static final int fsFromBeginning = -1;
public static final int fsFromCurrent = 0;
public static final int fsFromEnd = 1;
public static final int fsFromLEOF = 1;
public static final int fsFromMark = 0;
public static final int fsFromStart = -1;
public static boolean gQuitPosted;
public static final int kControlBehaviorPushbutton = 0;
public static final int kControlBehaviorSticky = 512;
public static final int kControlBehaviorToggles = 256;
public static final int kControlBevelButtonAlignTextCenter = 6;
public static final int kControlBevelButtonAlignTextFlushLeft = 6;
public static final int kControlBevelButtonKindTag = 5;
public static final int kControlBevelButtonMenuDelayTag = 4;
public static final int kControlBevelButtonMenuHandleTag = 7;
public static final int kControlBevelButtonMenuValueTag = 6;
public static final int kControlBevelButtonNormalBevelProc = 33;
public static final int kControlBevelButtonSmallBevelProc = 32;
public static final int kControlBevelButtonTextAlignTag = 2;
public static final int kControlBevelButtonTextOffsetTag = 3;
public static final int kControlContentCIconRes = 2;
public static final int kControlContentIconRef = 132;
public static final int kControlContentMetaPart = 1;
public static final int kControlEditTextCharCount = 12;
public static final int kControlEditTextPasswordCFStringTag = 13;
public static final int kControlEditTextSelectionTag = 11;
public static final int kControlEditTextTextTag = 9;
public static final int kControlEntireControl = 0;
public static final int kControlFocusNextPart = -1;
public static final int kControlFocusNoPart = 0;
public static final int kControlFontStyleTag = 1;
public static final int kControlIconContentTag = 14;
public static final int kControlIconPart = 7;
public static final int kControlRoundButtonLargeSize = 120;
public static final int kControlRoundButtonNormalSize = 119;
public static final int kControlSizeMini = 4;
public static final int kControlSizeSmall = 1;
public static final int kControlSizeTag = 15;
public static final int kControlStaticTextCFStringTag = 10;
public static final int kControlStaticTextTextTag = 8;
public static final int kDragDarkTranslucency = 1;
public static final int kDragDarkerTranslucency = 2;
public static final int kDragOpaqueTranslucency = 0;
public static final int kDragStandardTranslucency = 0;
public static final int kGenericFolderIcon = 264;
public static final int kHMAbsoluteCenterAligned = 23;
public static final int kHMDefaultSide = 0;
public static final int kHMOutsideRightCenterAligned = 4;
public static final int kMAX_TOOLBAR_ITEMS = 80;
public static final int kOnSystemDisk = 32768;
public static final int kSystemIconsCreator = 1;
public static final int kThemeBevelButtonMedium = 20;
public static final int kThemeButtonMixed = 2;
public static final int kThemeButtonOn = 1;
public static final int kThemeCheckBox = 1;
public static final int kThemePushButton = 0;
public static final int kThemeRoundedBevelButton = 15;
public static final int kThemeSmallCheckBox = 13;
public static final int kTransformDisabled = 2;
public static final int kTransformNone = 0;
public static final int kTransformSelected = 1;
public static final int kWindowUpdateRgn = 34;
public static final int paramErr = -50;


/**
 * The product is formed in 64 bits so m1 * m2 cannot overflow before the divide; e.g. MULDIV(200,
 * 65535, 255) = 13107000 / 255 = 51400. The quotient truncates toward zero, a d of 0 throws
 * ArithmeticException, and a quotient beyond int range wraps when cast back.
 */
public static int MULDIV(int m1, int m2, int d) {
	long result = (long) m1 * m2;
	return (int) (result / d);
}

/**
 * Whole-number overloads return their argument widened to int, so callers can pass any numeric
 * type to ROUND without checking whether it is already integral.
 */
public static int ROUND(short i) {
	return i;
}

public static int ROUND(int i) {
	return i;
}

/**
 * Math.round on a float rounds halves upward, so 2.5f gives 3 and -2.5f gives -2.
 */
public static int ROUND(float f) {
	return Math.round(f);
}


/**
 * Math.round on a double yields a long, which the cast truncates to its low 32 bits when the
 * rounded value lies outside int range.
 */
public static int ROUND(double d) {
	return (int)Math.round(d);
}

/////////////////////////////////////////////////////////////////////////////////////////////////////
//
// Color conversions
//
/////////////////////////////////////////////////////////////////////////////////////////////////////

public static int AndroidColorToColorRef(int ac) {
	// Drops the alpha channel and repacks red, green and blue through RGB, so an Android color
	// 0xFF336699 becomes 0x336699 with the top byte zero.
	return RGB(UnsignedByte.valueOf((byte) Color.red(ac)), UnsignedByte.valueOf((byte) Color.green(ac)), UnsignedByte.valueOf((byte) Color.blue(ac)));
}

/**
 * Widens each 8-bit channel to 16 bits by multiplying by 65535/255 (that is, 257): 255 becomes
 * 65535 and 128 becomes 32896. Alpha is discarded.
 */
public static OTColor AndroidRBGToMacRGB(int AndroidRGB) {
	OTColor theColor = new OTColor();
	// Results above 32767 wrap negative when stored in a short; MacRGBToAndroidRGB masks with
	// 0xFFFF to read them back as unsigned.
	theColor.red = (short) MULDIV(Color.red(AndroidRGB), 65535, 255);
	theColor.green = (short) MULDIV(Color.green(AndroidRGB), 65535, 255);
	theColor.blue = (short) MULDIV(Color.blue(AndroidRGB), 65535, 255);
	return theColor;
}

/**
 * These read the layout RGB builds, with red in bits 16-23, green in 8-15 and blue in 0-7, so
 * GetRValue(RGB(r, g, b)) returns r.
 */
public static int GetBValue(int i) { return i & 0xFF; }
public static int GetGValue(int i) { return (i >>> 8) & 0xFF; }
public static int GetRValue(int i) { return (i >>> 16) & 0xFF; }

/**
 * Only four indexes get distinct colors: button face and gray text give mid gray (128,128,128),
 * the window frame dark gray (64,64,64), the highlight yellow (255,255,0). The result is packed by
 * RGB and so carries no alpha.
 */
public static int GetSysColor(short nIndex) {
	int myDWORD;
	switch (nIndex) {
	case COLOR_BTNFACE:
		myDWORD = RGB(UnsignedByte.valueOf((byte) 128), UnsignedByte.valueOf((byte) 128), UnsignedByte.valueOf((byte) 128));
		break;
	case COLOR_WINDOWFRAME:
		myDWORD = RGB(UnsignedByte.valueOf((byte) 64), UnsignedByte.valueOf((byte) 64), UnsignedByte.valueOf((byte) 64));
		break;
	case COLOR_GRAYTEXT:
		myDWORD = RGB(UnsignedByte.valueOf((byte) 128), UnsignedByte.valueOf((byte) 128), UnsignedByte.valueOf((byte) 128));
		break;
	case COLOR_HIGHLIGHT:
		myDWORD = RGB(UnsignedByte.valueOf((byte) 255), UnsignedByte.valueOf((byte) 255), UnsignedByte.valueOf((byte) 0));
		break;
	default:
		// Every other index, including COLOR_WINDOW and COLOR_WINDOWTEXT, comes back black.
		myDWORD = RGB(UnsignedByte.valueOf((byte) 0), UnsignedByte.valueOf((byte) 0), UnsignedByte.valueOf((byte) 0));
	}
	return myDWORD;
}

/**
 * Reverses AndroidRBGToMacRGB by scaling 16-bit channels down to 0-255 with truncation: 32896
 * gives 128 and 65535 gives 255, while 1000 gives 255000/65535 = 3. The result from Color.rgb is
 * fully opaque.
 */
public static int MacRGBToAndroidRGB(OTColor aMacRGB) {
	// The 0xFFFF mask turns a short that wrapped negative back into its unsigned value before
	// scaling; ROUND on an int leaves it unchanged.
	int byRed = MULDIV(ROUND(aMacRGB.red & 0xFFFF), 255, 65535);
	int byGreen = MULDIV(ROUND(aMacRGB.green & 0xFFFF), 255, 65535);
	int byBlue = MULDIV(ROUND(aMacRGB.blue & 0xFFFF), 255, 65535);
	return Color.rgb(byRed, byGreen, byBlue);
}

/**
 * Each channel is masked to 0-255 and shifted into place: RGB(255, 128, 0) = (255 << 16) | (128 <<
 * 8) | 0 = 16744448, or 0xFF8000. The top byte is always zero.
 */
public static int RGB(UnsignedByte r, UnsignedByte g, UnsignedByte b) {
	
	int c = ((r.byteValue() & 0xFF & 0xFF) << 16) | ((g.byteValue() & 0xFF) << 8  ) | ((b.byteValue() & 0xFF) & 0xFF);
	
	return c;
}


/**
 * Hands the source String back through lpMultiByteStr unchanged, with no character set conversion;
 * CodePage, dwFlags and cbMultiByte are not consulted, and the count returned is cchWideChar
 * exactly as the caller passed it.
 */
public static short WideCharToMultiByte(int CodePage, int dwFlags, String lpWideCharStr, short cchWideChar, VarParameter<String> lpMultiByteStr, short cbMultiByte, char lpDefaultChar, Object lpUsedDefaultChar) {
	lpMultiByteStr.Value = lpWideCharStr;
	if (lpUsedDefaultChar != null) {
		boolean usedDefault = false;
		Boolean.valueOf(usedDefault);
	}
	return cchWideChar;

}

////////////////////////////////////////////////////////////////////////////////////////////////
//
// FILE ROUTINES
//
////////////////////////////////////////////////////////////////////////////////////////////////

	
public static RandomAccessFile CreateFileW(String aFnm, int aAcc, int aCrd) throws IOException {
	// Only names passed through here are resolved against the settings files folder; DeleteFileW,
	// MoveFileW and the other file routines use their path strings as given.
	File myFile;
	String filemode;
	
	// Read-write mode is chosen whenever the access value includes GENERIC_WRITE. Any other
	// value opens the file read-only.
	if((aAcc & GENERIC_WRITE) != 0)
		filemode = "rw";
	else filemode = "r";

	// The folder comes from the SettingsManager singleton on every call, so a change of folder
	// there affects the next open.
	File directory = SettingsManager.GetInstance().GetFilesFolder();
	String fullPath = directory.getPath();
	String trimPath = aFnm;
	// Strips a leading folder path plus its separator: with folder "/base", "/base/notes.dat"
	// becomes "notes.dat", while a plain "notes.dat" is kept. Either way the result is opened
	// relative to the folder.
	if(aFnm.startsWith(fullPath))
		trimPath = aFnm.substring(fullPath.length()+1);
	 myFile = new File(directory,trimPath);
	// Only OPEN_EXISTING turns a missing file into a null return; for the other creation values
	// the RandomAccessFile constructor decides, creating the file in "rw" mode and throwing
	// FileNotFoundException in "r" mode.
	if(!myFile.exists()) {
		if(aCrd == OPEN_EXISTING)
			return null;
	}
	RandomAccessFile myRaf = new RandomAccessFile(myFile,filemode);
	// Truncation goes through setLength, which needs the "rw" mode that only a GENERIC_WRITE
	// access value selects.
	if (aCrd == CREATE_ALWAYS || aCrd == TRUNCATE_EXISTING) {
		myRaf.setLength(0);
	}
	return myRaf;
	
}


/**
 * A missing file counts as success, so the result is false only when File.delete fails on a file
 * that exists.
 */
public static boolean DeleteFileW(String aFnm) {
	boolean ret = false;
	File myfile = new File(aFnm);
	if(myfile.exists())
		ret = myfile.delete();
	else ret = true;
	return ret;
}


/**
 * Returns the new absolute position as an int. Examples: at pointer 40, fsFromCurrent with
 * distance 5 gives 45; on a 100-byte file, fsFromEnd with -10 gives 90. Any whence other than 0 or
 * 1 treats distance as an absolute offset.
 */
public static int FileSeek( RandomAccessFile myFile,int distance, int whence) throws IOException {
	//-1=Start, 0=Current, 1=End
	int toSet = 0;
	switch(whence) {
	case fsFromCurrent : 
 		// Long positions are narrowed to int here, so offsets past Integer.MAX_VALUE wrap.
 		toSet = (int) (myFile.getFilePointer() + distance);
		break;
	case fsFromEnd :
		toSet = (int) (myFile.length() + distance) ;
		break;
	default :
		toSet = distance;
	}
	
	// RandomAccessFile.seek accepts a position past the end without changing the file length, and
	// throws IOException for a negative one.
	myFile.seek(toSet);
	return toSet;
}


/**
 * The high word is always set to 0 and the low word is the file length narrowed to int, so callers
 * combining both get the length only for files under 2 GB.
 */
public static int GetFileSize(RandomAccessFile myFile, @ValueTypeParameter VarParameter<UnsignedInteger> lpFileSizeHigh) {
	try {
	lpFileSizeHigh.Value = UnsignedInteger.valueOf(0);
	return (int)myFile.length();
	} catch (IOException e) {
		// rethrowUnchecked never returns; writing throw lets the compiler see that this branch
		// needs no return value, while the original IOException is what propagates.
		throw rethrowUnchecked(e);
	}
}


/**
 * Only the last-write time is filled in, as milliseconds in i64LastModified; both dwHighDateTime
 * and dwLowDateTime, and all of the creation and last-access fields, are set to zero. The three
 * holders must already contain objects, since their fields are written in place.
 */
public static boolean GetFileTime(String path, @ValueTypeParameter VarParameter<FILETIME> aCr, 
								  @ValueTypeParameter VarParameter<FILETIME> aLA, 
								  @ValueTypeParameter VarParameter<FILETIME> aLW) {
	File myFile = new File(path);
	// File.lastModified returns 0 when the file does not exist or cannot be read, which is what
	// the return value below tests.
	aLW.Value.i64LastModified = myFile.lastModified();
	
	aLW.Value.dwHighDateTime = 0; 
	aLW.Value.dwLowDateTime = 0; 
	aLA.Value.i64LastModified = 0; 
	aLA.Value.dwHighDateTime = 0; 
	aLA.Value.dwLowDateTime = 0; 
	aCr.Value.i64LastModified = 0; 
	aCr.Value.dwHighDateTime = 0; 
	aCr.Value.dwLowDateTime = 0; 

	// True only when a non-zero modification time was found, so a missing file yields false.
	return (aLW.Value.i64LastModified != 0);
}


/**
 * Returns the absolute form of the folder CreateFileW resolves against. When that folder's path is
 * already absolute, names built from this string get their prefix stripped by CreateFileW.
 */
public static String GetUserFolder() {
	File directory = SettingsManager.GetInstance().GetFilesFolder();
	return directory.getAbsolutePath();
}


/**
 * The result is File.renameTo's, so moving to an existing target or across file systems depends on
 * the platform's rename.
 */
public static boolean MoveFileW(java.lang.String from, java.lang.String to) {
	File fromFile = new File(from);
	File toFile   = new File(to);
	boolean myRet = false;

	if(fromFile.renameTo(toFile))
		myRet = true;
	return myRet;
}


/**
 * Clears the way for the rename by deleting an existing target when the flag is given; the
 * delete's result is not checked, and the move's success comes from MoveFileW alone.
 */
public static boolean MoveFileExW(String existentFileName, String newFileName, int dwFlags) {
	if (dwFlags == MOVEFILE_REPLACE_EXISTING) {
		File newFile = new File(newFileName);
		if (newFile.exists()) {
			newFile.delete();
		}
	}
	return MoveFileW(existentFileName,newFileName);
}


/**
 * File.delete removes only an empty directory, so this returns false for one that still holds
 * entries.
 */
public static boolean RemoveDirectoryW(String aFnm) {
	File myFile = new File(aFnm);
	return myFile.delete();
}


/**
 * Sets the length to the current file pointer, which shrinks the file when the pointer is inside
 * it and extends it when the pointer is past the end. An IOException propagates; otherwise the
 * result is true.
 */
public static boolean SetEndOfFile(RandomAccessFile myFile) throws IOException {
	myFile.setLength(myFile.getFilePointer());
	return true;
}


/////////////////////////////////////////////////////////////////////////////
//
// SYSTEM ROUTINES
//
/////////////////////////////////////////////////////////////////////////////


public static boolean Beep(int dwFreq, int dwDuration) {
	// Makes no sound; frequency and duration are ignored and the call reports success.
	return true;
}


/**
 * Always reports the fixed string "1.0" with no error, whereas GetBuildVersion reads the installed
 * package's versionName, so the two may differ.
 */
public static void GetAppVersion(VarParameter<String> myVersStr, @ValueTypeParameter VarParameter<Boolean> myErr) {
	myErr.Value = false;
	myVersStr.Value = "1.0";
}


/**
 * Looks up this app's own package through the application context's PackageManager; a
 * NameNotFoundException propagates to the caller. myErr is cleared before the lookup.
 */
public static void GetBuildVersion(VarParameter<String> myVersStr, @ValueTypeParameter VarParameter<Boolean> myErr) throws NameNotFoundException {
	myErr.Value = false;
	Context context = AppContext_2.GetApplicationContext();
	PackageManager manager = context.getPackageManager();
	PackageInfo info = manager.getPackageInfo(context.getPackageName(),0);
	myVersStr.Value = info.versionName;
}


/**
 * Java thread ids are longs; the cast keeps only the low 32 bits.
 */
public static int GetCurrentThreadId() {
	Thread myThread = Thread.currentThread();
	return (int)myThread.getId();
}


/**
 * A fixed interval of 1000 ms, whatever the device settings.
 */
public static int GetDoubleClickTime() {
	return 1000;
}


/**
 * Always 0, so callers reading an error code after a failed call here get no detail.
 */
public static int GetLastError() {
	return 0;
}


/**
 * Fills the caller's SYSTEMTIME in place from a Calendar in the default time zone; the holder must
 * already contain an object.
 */
public static void GetLocalTime(@ValueTypeParameter VarParameter<SYSTEMTIME> theTime) {
	Calendar c = Calendar.getInstance();
	theTime.Value.wDay = (short) c.get(Calendar.DAY_OF_MONTH);
	// Calendar numbers Sunday as 1, so subtracting 1 gives Sunday = 0 through Saturday = 6.
	theTime.Value.wDayOfWeek = (short) (c.get(Calendar.DAY_OF_WEEK) - 1);
	theTime.Value.wHour = (short) c.get(Calendar.HOUR_OF_DAY);
	theTime.Value.wMilliseconds = (short) c.get(Calendar.MILLISECOND);
	theTime.Value.wMinute = (short) c.get(Calendar.MINUTE);
	// Calendar months run from 0, so adding 1 makes January 1 and December 12.
	theTime.Value.wMonth = (short) (c.get(Calendar.MONTH) + 1);
	theTime.Value.wSecond = (short) c.get(Calendar.SECOND);
	theTime.Value.wYear = (short) c.get(Calendar.YEAR);
	
}


/**
 * Wall-clock milliseconds since the epoch, narrowed to their low 32 bits; the value wraps and
 * cannot be compared with GetTickCount, which uses a different clock.
 */
public static int GetMessageTime() {
	return (int)System.currentTimeMillis();
}


/**
 * Milliseconds since boot including deep sleep, narrowed to int. The difference of two readings
 * stays correct under int subtraction as long as they are under about 24.8 days apart.
 */
public static int GetTickCount() {
	return (int)SystemClock.elapsedRealtime();
}


/**
 * Reads the name from the system UserManager into lpBuf and leaves nSiz untouched. The return
 * value is false whatever the lookup found, so callers should read lpBuf rather than the result.
 */
public static boolean GetUserNameW(VarParameter<String> lpBuf, 	@ValueTypeParameter VarParameter<UnsignedInteger> nSiz) {
	Context context = AppContext_2.GetApplicationContext();
	Object umObja = context.getSystemService(Context.USER_SERVICE);
	
	UserManager myUser = umObja instanceof UserManager ? (UserManager) umObja : null;
	lpBuf.Value =  myUser.getUserName();
	return false;
}


/**
 * Ends the process immediately with exit status 1 through System.exit; nothing is queued and no
 * code after the call runs.
 */
public static void PostQuitMessage(final short nExit) {
		System.exit(1);
}


/**
 * Delivers nothing to any window; the result is always 0.
 */
public static int SendMessage(Object wnd, int msg, int wParam, long lParam) {
	return 0;
}

/////////////////////////////////////////////////////////////////////////////
//
// CLIPBOARD ROUTINES
//
/////////////////////////////////////////////////////////////////////////////


public static void CloseClipboard() {
}


/**
 * The clipboard routines keep no state: open and empty report success, data getters and setters
 * return null, and no format is ever reported available.
 */
public static boolean EmptyClipboard() {
	boolean myv = true;
	return myv;
}


public static Object GetClipboardData(int uFormat) {
	return null;
}


public static boolean IsClipboardFormatAvailable(int nFormat) {
	return false;
}


public static boolean OpenClipboard() {
	return true;
}


/**
 * The int overload hands back its argument as the format id, while the String overload always
 * returns 0.
 */
public static int RegisterClipboardFormat(int x) {
	return x;
}


public static int RegisterClipboardFormat(String LPCTSTR) {
	return 0;
}


public static Object SetClipboardData(int uFormat, Object hMem) {
	return null;
}

/////////////////////////////////////////////////////////////////////////////
//
// Android Canvas and Graphic Wrapper
// Uses Path, Paint and Canvas as the mechanism for vector drawings
//
/////////////////////////////////////////////////////////////////////////////


public static DrawingBrush CreateDIBPatternBrush(Object pattern, int arg1) {
	// The pattern argument is ignored; the brush is white with mPattern 2, the same value as
	// BS_HATCHED.
	DrawingBrush newBrush = new DrawingBrush();
	newBrush.mColor = Color.rgb(255, 255, 255);
	newBrush.mPattern = (short) 2;
	return newBrush;
}


/**
 * Neither the hatch style nor crColor is used: every hatch brush is mid gray (128,128,128) with
 * mPattern 2.
 */
public static DrawingBrush CreateHatchBrush(short nIndex, int crColor) {
	DrawingBrush newBrush = new DrawingBrush();
	newBrush.mColor = Color.rgb(128, 128, 128);
	newBrush.mPattern = (short) 2;
	return newBrush;
}


/**
 * The pen style is ignored; width and color are copied as given. The color reaches Paint.setColor
 * unchanged when selected, so it must be an Android ARGB value.
 */
public static DrawingPen CreatePen(short fnPen, short uWidth, int crColor) {
	DrawingPen newPen = new DrawingPen();
	newPen.mColor = crColor;
	newPen.mWidth = (float) uWidth;
	return newPen;
}


/**
 * The color is stored as given and used directly as an Android ARGB color when the brush is
 * selected or filled with.
 */
public static DrawingBrush CreateSolidBrush(int aColor) {
	DrawingBrush newBrush = new DrawingBrush();
	newBrush.mColor = aColor;
	newBrush.mPattern = (short) BS_SOLID;
	return newBrush;
}


/**
 * Does nothing; brushes, pens and regions here are plain Java objects that are released once no
 * longer referenced.
 */
public static void DeleteObject(Object br) {
}


/**
 * Only the width and lpLogBrush.lbColor are taken; dwPenStyle, dwStyleCount and lpStyle do not
 * affect the pen.
 */
public static DrawingPen ExtCreatePen(int dwPenStyle, int dwBrushWidth, LOGBRUSH lpLogBrush, int dwStyleCount, Object lpStyle) {
	DrawingPen newPen = new DrawingPen();
	newPen.mWidth = UnsignedInteger.unsignedToFloat(dwBrushWidth);
	newPen.mColor = lpLogBrush.lbColor;
	return newPen;
}


/**
 * Builds a new object on every call, so identity comparisons with earlier results fail.
 * WHITE_BRUSH and DC_BRUSH both give white; each pen is 1 pixel wide.
 */
public static Object GetStockObject(short fnObject) {
	Object retObj = null;
	switch(fnObject) {
		case WHITE_BRUSH :
		case DC_BRUSH :
			retObj = CreateSolidBrush(Color.rgb(255, 255, 255));
			break;
		case BLACK_BRUSH :
			retObj = CreateSolidBrush(Color.rgb(0, 0, 0));
			break;
		case NULL_BRUSH :
			// A brush with alpha 0; drawing with it under the Paint's default blending leaves
			// pixels unchanged.
			retObj = CreateSolidBrush(Color.argb(0, 0, 0, 0));
			break;
		case WHITE_PEN :
		case BLACK_PEN :
			DrawingPen linePen = new DrawingPen();
			linePen.mWidth = 1.0f;
			linePen.mColor = fnObject == BLACK_PEN ? Color.rgb(0, 0, 0) : Color.rgb(255, 255, 255);
			retObj = linePen;
			break;
	}
	// Any index not listed, such as the gray brushes, NULL_PEN or the stock fonts, returns null.
	return retObj;	
}


/**
 * Index 15 (button face) gives mid gray and every other index dark gray (64,64,64), built with
 * Color.rgb so these are opaque. This mapping differs from GetSysColor's, where for instance
 * COLOR_HIGHLIGHT is yellow.
 */
public static DrawingBrush GetSysColorBrush(short nIndex) {
	DrawingBrush newBr = new DrawingBrush();
	switch(nIndex) {
		case 15: { newBr.mColor = Color.rgb(128, 128, 128); break; }
		case 16: { newBr.mColor = Color.rgb(64, 64, 64); break; }
		default : { newBr.mColor = Color.rgb(64, 64, 64); break; }
	}
	newBr.mPattern = (short) BS_SOLID;
	return newBr;	
}


/**
 * Swaps only the Paint color and returns a new brush holding the previous color, so selecting the
 * returned brush restores it. Because the pen overload writes the same Paint color, a later pen
 * selection replaces this brush's color.
 */
public static DrawingBrush SelectObject(DrawingContext hdc, DrawingBrush hbr) {
	DrawingBrush newBr = new DrawingBrush();
	newBr.mColor = hdc.fThePaint.getColor();
	hdc.fThePaint.setColor(hbr.mColor);
	return newBr;
}


/**
 * Saves and replaces both color and stroke width, returning a pen that restores them when selected
 * back.
 */
public static DrawingPen SelectObject(DrawingContext hdc, DrawingPen hbr) {
	DrawingPen newBr = new DrawingPen();
	newBr.mColor = hdc.fThePaint.getColor();
	newBr.mWidth = hdc.fThePaint.getStrokeWidth();
	hdc.fThePaint.setColor(hbr.mColor);
	// mWidth is a boxed Float; null becomes 0, which Android draws as a 1-pixel hairline.
	hdc.fThePaint.setStrokeWidth(hbr.mWidth != null ? hbr.mWidth : 0.0f);
	return newBr;
}


/**
 * Selecting a bitmap has no effect on the context and returns null.
 */
public static Bitmap SelectObject(DrawingContext aHDC, Bitmap aBitmap) {
	return null;
}


/**
 * A null font changes nothing and returns null; otherwise it returns the font previously stored in
 * fTheFont, which may itself be null on the first selection.
 */
public static ACTypeface SelectObject(DrawingContext Handle, ACTypeface newFont) {
	ACTypeface oldFont = null;
	if(newFont != null) {
		// lfHeight is used directly as the Paint text size in pixels, with no sign adjustment or
		// unit conversion.
		Handle.fThePaint.setTextSize(newFont.fLF.lfHeight);
		// A missing underline/strike-out flag counts as set
		Handle.fThePaint.setUnderlineText((newFont.fLF.lfUnderline == null || (newFont.fLF.lfUnderline.byteValue() & 0xFF & 0xFF) != 0) ? true : false);
		Handle.fThePaint.setStrikeThruText((newFont.fLF.lfStrikeOut == null || (newFont.fLF.lfStrikeOut.byteValue() & 0xFF & 0xFF) != 0) ? true : false);
		Handle.fThePaint.setTypeface(newFont.fTypeFace);
		// fTheFont must be kept current because GetTextMetrics reads the weight and italic flag
		// from it.
		oldFont = Handle.fTheFont;
		Handle.fTheFont = newFont;
	}
	return oldFont;
}


/**
 * The only routine that empties the shared path; without it, figures from earlier MoveTo and
 * LineTo calls stay in the path and are drawn again by the next stroke or fill. Returns false
 * regardless.
 */
public static boolean BeginPath(DrawingContext fTheCGContext) {
	fTheCGContext.fThePath.reset();
	return false;
}


/**
 * Closes only the current contour; the next MoveTo starts a new one.
 */
public static boolean CloseFigure(DrawingContext Handle) {
	Handle.fThePath.close();
	return true;
}


/**
 * The oval is built as a float path and its clip as an integer rectangle from the same four edges
 * of lprc.
 */
public static Region CreateEllipticRgnIndirect(Rect lprc) {
	android.graphics.Rect myRect = new android.graphics.Rect(lprc.getLeft(),lprc.getTop(),lprc.getRight(),lprc.getBottom());
	Path myPath = new Path();
	
	myPath.addOval(new RectF(lprc.getLeft(), lprc.getTop(), lprc.getRight(), lprc.getBottom()), Path.Direction.CW);
	Region myRgn = new Region(myRect);
	Region myHRgn = new Region();
	// setPath keeps only the part of the path inside the clip region, so nothing outside lprc is
	// included. The oval fills lprc.
	myHRgn.setPath(myPath,myRgn);
	return myHRgn;
}


/**
 * Short edges widen to int; a region whose right is not greater than left, or bottom not greater
 * than top, is empty.
 */
public static Region CreateRectRgn(short nLeftRect, short nTopRect, short nRightRect, short nBottomRect) {
	Region myRgn = new Region(nLeftRect, nTopRect, nRightRect, nBottomRect);
	return myRgn;
}


/**
 * Draws the outline clockwise from the top edge, turning each corner with a quadratic curve whose
 * control point is the rectangle corner; nWE and nHE are used directly as the horizontal and
 * vertical corner extents.
 */
public static Region CreateRoundRectRgn(short nlR, short nTR, short nRR, short nBR, short nWE, short nHE) {
	int rlR = nRR;
	int rTR = nBR;
	Path myPath = new Path();
	// Trace for (0,0,100,50) with nWE = nHE = 10: start (10,0), line to (90,0), curve through
	// (100,0) to (100,10), down to (100,40), curve to (90,50), left to (10,50), curve to (0,40),
	// up to (0,10), curve back to (10,0).
	myPath.moveTo(nlR+nWE,nTR);
	
	myPath.lineTo(rlR-nWE,nTR);
	myPath.quadTo(rlR,nTR,rlR, nTR+nHE);
	
	myPath.lineTo(rlR, rTR-nHE);
	myPath.quadTo(rlR,rTR, rlR-nWE,rTR);
	
	myPath.lineTo(nlR+nWE,rTR);
	myPath.quadTo(nlR, rTR, nlR, rTR-nHE);
	
	myPath.lineTo(nlR, nTR+nHE);
	myPath.quadTo(nlR, nTR, nlR+nWE,nTR);
	
	// The region is clipped to the full rectangle, so oversized corner extents cannot push the
	// shape outside it.
	android.graphics.Rect myRect = new android.graphics.Rect(nlR, nTR, nRR, nBR);
	Region myRgn = new Region(myRect);
	Region myHRgn = new Region();
	myHRgn.setPath(myPath,myRgn);

	return myHRgn;	
}


/**
 * Closes the current contour but keeps the path, so StrokePath or FillPath can still draw it
 * afterwards.
 */
public static void EndPath(DrawingContext Handle) {
	Handle.fThePath.close();
}


/**
 * Edges come from the path's computed bounds with each float truncated toward zero by the cast.
 */
public static Rect GetPathBounds(DrawingContext Handle) {
	
	Rect myRect = new Rect();
	RectF myRectF = new RectF();
	Handle.fThePath.computeBounds(myRectF,true);
	// Truncation can differ from PathToRegion's rounding by a pixel: a left edge of 2.6 gives 2
	// here but 3 there.
	myRect.setLeft((int)myRectF.left);
	myRect.setRight((int)myRectF.right);
	myRect.setTop((int)myRectF.top);
	myRect.setBottom((int)myRectF.bottom);

	
	return myRect;	
	
}


/**
 * Returns 2 (SIMPLEREGION's value) whenever the region has bounds, even if it is not a plain
 * rectangle, and 1 (NULLREGION's value) when it is empty; in the empty case lprc is left
 * untouched.
 */
public static short GetRgnBox(Region hrgn, Rect lprc) {
	android.graphics.Rect bounds = new android.graphics.Rect();
	if(hrgn.getBounds(bounds)) {
		lprc.setLeft(bounds.left);
		lprc.setRight(bounds.right);
		lprc.setTop(bounds.top);
		lprc.setBottom(bounds.bottom);
		return 2;
	} else {
		return 1;
	}
	
}


/**
 * Only extends the shared path; nothing appears on the canvas until a stroke or fill routine draws
 * the path.
 */
public static void LineTo(DrawingContext Handle, float x, float y) {
	Handle.fThePath.lineTo(x, y);
}


/**
 * Does two things at once: extends the shared path to (x1, y1) and immediately draws the segment
 * from (x, y) to (x1, y1) with the current Paint, so a later StrokePath draws that segment again.
 */
public static void DrawLineTo(DrawingContext hdc, float x,float y, float x1, float y1) {
	hdc.fThePath.lineTo(x1, y1);
	hdc.fTheCanvas.drawLine(x,y,x1,y1,hdc.fThePaint);
}


/**
 * Starts a new contour in the shared path at (x, y).
 */
public static void MoveTo(DrawingContext Handle, float x, float y) {
	Handle.fThePath.moveTo(x, y);
}


/**
 * Fills the path's interior into a region clipped to the path's rounded bounds; the path itself is
 * left unchanged.
 */
public static Region PathToRegion(DrawingContext Handle) {
	
	Region Result = null;
	RectF f  = new RectF();
	android.graphics.Rect r = new android.graphics.Rect();
	Handle.fThePath.computeBounds(f,true);
	// RectF.round rounds each edge to the nearest integer, e.g. 2.6 becomes 3.
	f.round(r);
	Region rg = new Region(r);
	Region hrg = new Region();
	hrg.setPath(Handle.fThePath, rg);
	Result = hrg;
	return Result;
}


/**
 * Short coordinates widen to int for Region.contains.
 */
public static boolean PtInRegion(Region hRgn, short x, short y) {
	return hRgn.contains(x, y);
}


/**
 * Intersects the canvas clip with the shared path; aRegionMode is ignored. The clip stays on the
 * canvas, and any Throwable from clipping is swallowed with a false result.
 */
public static boolean SelectClipPath(DrawingContext aGdiContext, short aRegionMode) {
	boolean Result = false;
	try {
		aGdiContext.fTheCanvas.clipPath(aGdiContext.fThePath);
		Result = true;
	} catch (Throwable e) {
	}
	return Result;
}


/**
 * Draws the shared path filled and outlined in the single Paint color, then restores the previous
 * style so later drawing is not affected.
 */
public static void StrokeAndFillPath(DrawingContext hdc) {
	Style oldStyle = hdc.fThePaint.getStyle();
	hdc.fThePaint.setStyle(Style.FILL_AND_STROKE);
	// The close is made in the path itself, so the closing segment remains for any later draw of
	// the same path.
	hdc.fThePath.close();
	hdc.fTheCanvas.drawPath(hdc.fThePath,hdc.fThePaint);
	hdc.fThePaint.setStyle(oldStyle);
}


/**
 * Outlines the shared path in the current Paint color and stroke width and restores the previous
 * style afterwards.
 */
public static void StrokePath(DrawingContext hdc) {
	Style oldStyle = hdc.fThePaint.getStyle();
	hdc.fThePaint.setStyle(Style.STROKE);
	// Closing first means an open polyline gets a return segment: MoveTo(0,0), LineTo(10,0),
	// LineTo(10,10) then StrokePath draws a triangle, including the edge from (10,10) back to
	// (0,0).
	hdc.fThePath.close();
	hdc.fTheCanvas.drawPath(hdc.fThePath,hdc.fThePaint);
	hdc.fThePaint.setStyle(oldStyle);
	
}


/**
 * No offscreen context is created; callers get null, and DeleteDC below reports false.
 */
public static DrawingContext CreateCompatibleDC( DrawingContext Handles){
	return null;
}


public static boolean DeleteDC(DrawingContext hdc) {
	boolean myv = false;
	return myv;
}


/**
 * Copies the canvas's current clip bounds into the caller's Rect, which must already hold an
 * object, and always returns 2.
 */
public static short GetClipBox( DrawingContext Handle,   @ValueTypeParameter VarParameter<Rect> clipRect) {

	android.graphics.Rect clipHere = Handle.fTheCanvas.getClipBounds();
	clipRect.Value.setLeft(clipHere.left);
	clipRect.Value.setRight(clipHere.right);
	clipRect.Value.setTop(clipHere.top);
	clipRect.Value.setBottom(clipHere.bottom);
	return 2;
}


/**
 * Measures to the full length of the path's first contour and reports that end point, each
 * coordinate truncated to short, e.g. 12.9 becomes 12. The return value is false regardless.
 */
public static boolean GetCurrentPosition(DrawingContext hdc, WINDOWS_POINT lpPoint) {
	float[] pos = new float[2];
	PathMeasure pms = new PathMeasure(hdc.fThePath, false);
	// A new PathMeasure starts at the first contour, so with several contours the position
	// reported is where the first one ends, not the last point added.
	pms.getPosTan(pms.getLength(), pos, null);
	lpPoint.x = (short)pos[0];
	lpPoint.y = (short)pos[1];
	return false;
}


/**
 * No drawing context is tied to a window handle; null is returned.
 */
public static DrawingContext GetDC(Object hWnd) {
	return null;
}


/**
 * The Paint color is repacked without alpha, so it can be compared with values built by RGB.
 */
public static int GetDCPenColor(DrawingContext hdc) {
	return AndroidColorToColorRef(hdc.fThePaint.getColor());
}


/**
 * Reads the default display's metrics through the UI context on each call; the hdc argument is not
 * consulted. Only the two LOGPIXELS indexes are answered.
 */
public static short GetDeviceCaps(DrawingContext aCanvas, short anIndex) {
	short Result = -1;
	DisplayMetrics outMetrics = new DisplayMetrics();
	Context apc = AppContext_2.GetUIContext();
	Object wo = apc.getSystemService(Context.WINDOW_SERVICE);
	WindowManager wm = wo instanceof WindowManager ? (WindowManager)wo : null;
	Display d = wm.getDefaultDisplay();
	d.getMetrics(outMetrics);
	switch (anIndex) {
	case LOGPIXELSX: {
		// Physical dpi is a float that the cast truncates, e.g. 403.4 becomes 403.
		Result = (short) outMetrics.xdpi;
		break; }
	case LOGPIXELSY: {
		Result = (short) outMetrics.ydpi;
		break; }
	}
	return Result;
}


/**
 * ReleaseDC returns 0 and RestoreDC false; neither changes the canvas, so clips set by
 * SelectClipPath stay in place.
 */
public static short ReleaseDC(Object hWnd, DrawingContext hdc) {
	return 0;
}


public static boolean RestoreDC(DrawingContext hdc, short nRestore) {
	boolean myv = false;
	return myv;
}


/**
 * Replaces the shared path with the region's outline before clipping, so a path under construction
 * is lost and a later StrokePath would draw the region's outline instead. Returns 2 regardless.
 */
public static short SelectClipRgn(DrawingContext hdc, Region hrg) {
	hdc.fThePath = hrg.getBoundaryPath();
	SelectClipPath(hdc,(short) 0);
	return 2;
}


/**
 * Any value other than AD_CLOCKWISE sets counterclockwise. The result is always 1, not the
 * previous direction.
 */
public static short SetArcDirection(DrawingContext Fhdc, short nArcDirection) {
	if( nArcDirection == AD_CLOCKWISE)
		Fhdc.bArcDirectionClockwise = true;
	else Fhdc.bArcDirectionClockwise = false;	
	return 1;
}


/**
 * No background color is stored; the color passed in is returned.
 */
public static int SetBkColor(DrawingContext fThePaint, int crColor) {
	return crColor;
}


/**
 * The mode is not stored and 1 is returned.
 */
public static int SetBkMode(DrawingContext Handle, short Mode) {
	return 1;
}


/**
 * Writes the same Paint color that brushes and text use. The new value goes to setColor as an
 * Android ARGB color, so a value packed by RGB, whose alpha byte is zero, draws fully transparent.
 * The old color is returned repacked without alpha.
 */
public static int SetDCPenColor(DrawingContext hdc, int crColor) {
	int ret = hdc.fThePaint.getColor();
	hdc.fThePaint.setColor(crColor);
	return AndroidColorToColorRef(ret);
}

/**
 * Identical in effect to SetDCPenColor: pen and brush colors are one and the same Paint color
 * here.
 */
public static int SetDCBrushColor(DrawingContext hdc, int crColor) {
	int ret = hdc.fThePaint.getColor();
	hdc.fThePaint.setColor(crColor);
	return AndroidColorToColorRef(ret);
}

/**
 * Raster modes are not applied; drawing always uses the Paint's normal blending, and 0 is
 * returned.
 */
public static short SetROP2(DrawingContext Handle, short nDrawMode) {
	return 0;
}


/**
 * Has no effect and returns 1.
 */
public static short SetStretchBltMode(DrawingContext hdc, short nStretchMode) {
	return 1;
}


///////////////////////////////////////////////////////////////////////////////////////////
//
// DRAWING ROUTINES
//
///////////////////////////////////////////////////////////////////////////////////////////

public static boolean AlphaBlend(DrawingContext hdcDest, short xoriginDest, short yoriginDest, short wDest, short hDest,
								 DrawingContext hdcSrc, short xoriginSrc, short yoriginSrc, short wSrc, short hSrc,
								 BLENDFUNCTION ftn) {
	// Draws nothing and reports success, so callers see no failure even though the destination is
	// unchanged.
	return true;
}

/**
 * Draws nothing; both arc routines return true.
 */
public static boolean Arc(DrawingContext hDc, int x1, int y1, int w, int h, int x3, int y3, int x4, int y4)
{
return true;
}
   
public static boolean ArcTo(DrawingContext hDc, int x1, int y1, int x2, int y2, int x3, int y3,int x4, int y4)
{
return true;
}
   
/**
 * Outlines the oval in the current Paint color without filling it, and restores the prior style.
 */
public static boolean Ellipse(DrawingContext hDc, short left,short top,short right,short bottom) {
	RectF rect = new RectF(left,top,right,bottom);
	Style oldStyle = hDc.fThePaint.getStyle();
	hDc.fThePaint.setStyle(Style.STROKE);

	hDc.fTheCanvas.drawOval(rect, hDc.fThePaint);
	hDc.fThePaint.setStyle(oldStyle);
	
	return true;
	}
   
/**
 * Fills the shared path without closing it; a fill treats each contour as closed. The path is kept
 * for further use.
 */
public static void FillPath(DrawingContext hDc) {
	Style oldStyle = hDc.fThePaint.getStyle();
	hDc.fThePaint.setStyle(Style.FILL);
	hDc.fTheCanvas.drawPath(hDc.fThePath,hDc.fThePaint);
	hDc.fThePaint.setStyle(oldStyle);
}

/**
 * Unlike the other drawing routines, this restores both style and color, so the brush color
 * applies to this rectangle alone and the pen or text color survives.
 */
public static void FillRect(DrawingContext hDc,Rect rect,DrawingBrush aBrush) 
{
Style myStyle = hDc.fThePaint.getStyle();
int holdColor = hDc.fThePaint.getColor();

hDc.fThePaint.setColor(aBrush.mColor);
hDc.fThePaint.setStyle(Style.FILL);
Rectangle(hDc, rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
hDc.fThePaint.setStyle(myStyle);
hDc.fThePaint.setColor(holdColor);
}

/**
 * Swaps the region's outline in as the shared path for one fill and then puts the caller's path
 * back, so a path under construction survives. The fill color is whatever the Paint currently
 * holds.
 */
public static boolean FillRgn(DrawingContext hDC, Region hrgn, DrawingBrush br) {
	Path tmppath = hDC.fThePath;
	hDC.fThePath = hrgn.getBoundaryPath();
	FillPath(hDC);
	// Restoring here keeps any figure the caller was building intact.
	hDC.fThePath = tmppath;	
	return true;
}

/**
 * Both routines draw nothing; GradientFill returns true and Pie false.
 */
public static boolean GradientFill(DrawingContext hDc,Object coords, int dwVectorSize,Object Brush,  int dwMeshCount, int ulMode)
{
return true;
}
         
   
public static boolean Pie(DrawingContext hdc, short nLeftRect,short nTopRect,short nRightRect,short nBottomRect,short nXRadial1,short nYRadial1,short nXRadial2,short nYRadial2)   {
	return false;
}
 
/**
 * Draws with the Paint's current style, so the same call gives an outline under STROKE and a solid
 * block under FILL; FillRect sets FILL before calling it.
 */
public static void Rectangle(DrawingContext aMAcContext,int left,int top, int right, int bottom) 
{
	aMAcContext.fTheCanvas.drawRect(left, top, right, bottom, aMAcContext.fThePaint);
}


///////////////////////////////////////////////////////////////////////////////////////////
//
// RECTANGLE ROUTINES
//
///////////////////////////////////////////////////////////////////////////////////////////

public static boolean EqualRect(Rect rect1, Rect rect2) {
	// Compares all four edges exactly; two empty rectangles with different edges are unequal.
	boolean myv = false;
	myv = rect1.getLeft() == rect2.getLeft() && 
		  rect1.getRight() == rect2.getRight() &&
		  rect1.getTop() == rect2.getTop() &&
		  rect1.getBottom() == rect2.getBottom();
	return myv;
}


/**
 * Grows the rectangle in place by x on each side and y on top and bottom: (10,10,20,20) with x =
 * 2, y = 3 becomes (8,7,22,23). Negative values shrink it.
 */
public static boolean InflateRect(@ValueTypeParameter VarParameter<Rect> rect, short x, short y) {
	rect.Value.setLeft(rect.Value.getLeft() - x);
	rect.Value.setRight(rect.Value.getRight() + x);
	rect.Value.setTop(rect.Value.getTop() - y);
	rect.Value.setBottom(rect.Value.getBottom() + y);
	return true;
}


/**
 * The edges are written even when the rectangles miss each other, so disjoint (0,0,5,5) and
 * (10,10,20,20) leave dStR inverted as (10,10,5,5).
 */
public static boolean IntersectRect(@ValueTypeParameter VarParameter<Rect> dStR, Rect R1, Rect R2) {
	// Example: (0,0,10,10) and (5,5,20,20) give (5,5,10,10). The return value is true only for a
	// non-empty intersection, so rectangles that only touch, such as (5,0,5,5), return false.
	dStR.Value.setLeft(Math.max(R1.getLeft(), R2.getLeft()));
	dStR.Value.setRight(Math.min(R1.getRight(), R2.getRight()));
	dStR.Value.setTop(Math.max(R1.getTop(), R2.getTop()));
	dStR.Value.setBottom(Math.min(R1.getBottom(), R2.getBottom()));
	return !IsRectEmpty(dStR.Value);
}


// Returns true when the rectangle has no area (right <= left or bottom <= top)
public static boolean IsRectEmpty(Rect rect) {
	boolean myv = false;
	myv  = ((rect.getRight() <= rect.getLeft()) || (rect.getBottom() <= rect.getTop()));
	return myv;
}


/**
 * Moves all edges by the same amount: (10,10,20,20) offset by (5,-3) becomes (15,7,25,17).
 */
public static boolean OffsetRect(@ValueTypeParameter VarParameter<Rect> rect, short x, short y) {
	rect.Value.setLeft(rect.Value.getLeft() + x);
	rect.Value.setRight(rect.Value.getRight() + x);
	rect.Value.setTop(rect.Value.getTop() + y);
	rect.Value.setBottom(rect.Value.getBottom() + y);
	return true;
}


/**
 * Inclusive on all four edges, unlike IsRectEmpty's area test: for (0,0,10,10) the point (10,10)
 * counts as inside. h is tested against left and right, v against top and bottom.
 */
public static boolean PtInRect(Rect rect,  Point Pt) {
	boolean myv = false;
	myv = (Pt.h >= rect.getLeft() && Pt.h <= rect.getRight() && 
		   Pt.v >= rect.getTop() && Pt.v <= rect.getBottom());
	return myv;
}


/**
 * Same inclusive test using the point's x and y fields.
 */
public static boolean PtInRect(Rect rect, WINDOWS_POINT Pt) {
	boolean myv = false;
	myv = (Pt.x >= rect.getLeft() && Pt.x <= rect.getRight() && 
		   Pt.y >= rect.getTop() && Pt.y <= rect.getBottom());
	return myv;
}


/**
 * Stores the edges as given without swapping inverted pairs, so a later IsRectEmpty may report
 * true.
 */
public static boolean SetRect(@ValueTypeParameter VarParameter<Rect> rect, short left, short top, short right, short bottom) {
	rect.Value.setLeft(left);
	rect.Value.setRight(right);
	rect.Value.setTop(top);
	rect.Value.setBottom(bottom);
	return true;
}


/**
 * Takes the minimum and maximum of each edge pair, so empty inputs still widen the result:
 * (0,0,0,0) with (5,5,10,10) gives (0,0,10,10).
 */
public static boolean UnionRect(@ValueTypeParameter VarParameter<Rect> dStR, Rect R1, Rect R2) {
	dStR.Value.setLeft(Math.min(R1.getLeft(), R2.getLeft()));
	dStR.Value.setRight(Math.max(R1.getRight(), R2.getRight()));
	dStR.Value.setTop(Math.min(R1.getTop(), R2.getTop()));
	dStR.Value.setBottom(Math.max(R1.getBottom(), R2.getBottom()));
	return !IsRectEmpty(dStR.Value);
}


/**
 * Nothing is marked valid; false is returned.
 */
public static boolean ValidateRect(Object hWnd, Rect lpr) {
	return false;
}
////////////////////////////////////////////////////////////////////////////////////////
//
// BITMAP ROUTINES
//
////////////////////////////////////////////////////////////////////////////////////////



public static boolean BitBlt(DrawingContext hdcDest, short x, short y, short nWidth, short nHeight, DrawingContext hdcSrc, short x1, short y1, int dwRop) {
	// Copies no pixels; BitBlt returns true, and the two bitmap creators below return null, so
	// callers must handle a null bitmap.
	return true;
}


public static Bitmap CreateCompatibleBitmap(DrawingContext hdc, short nWidth, short nHeight) {
	return null;
}


public static Bitmap CreateDIBSection(DrawingContext hdc, BITMAPINFO pbmi, int iUsage, Object ppvBits, Object hSection, int dwOffset) {
	return null;
}
////////////////////////////////////////////////////////////////////////////////////////
//
// ICON ROUTINES
//
////////////////////////////////////////////////////////////////////////////////////////

public static boolean DrawIcon(DrawingContext hdc, short x, short y, Bitmap hIcon) {
	// Draws the whole bitmap at its natural size with its top-left at (x, y), and returns false
	// after drawing.
	short Width = (short) hIcon.getWidth();
	short Height = (short) hIcon.getHeight();
	android.graphics.Rect rS = new android.graphics.Rect(0, 0, Width, Height);
	android.graphics.Rect rD = new android.graphics.Rect(x, y, (x + Width ), (y + Height ));
	// The bitmap is drawn through the context's Paint, so that Paint's alpha also applies to the
	// icon.
	hdc.fTheCanvas.drawBitmap(hIcon, rS, rD, hdc.fThePaint);
	return false;
}


/**
 * A zero width or height becomes 16 when DI_DEFAULTSIZE is set, otherwise the bitmap's own size.
 * The frame step and flicker brush are not used, and the result is true.
 */
public static boolean DrawIconEx(DrawingContext hdc, int xLeft, int yTop, Bitmap hIcon, int cxWidth, int cyWidth, int istepIfAniCur, DrawingBrush hbrFlickerFreeDraw, int diFlags) {
	if(cxWidth == 0) {
		if((diFlags & DI_DEFAULTSIZE) > 0)
			cxWidth = 16;
		else cxWidth = hIcon.getWidth();
	}	
	if(cyWidth == 0) {
		if((diFlags & DI_DEFAULTSIZE) > 0)
			cyWidth = 16;
		else cyWidth = hIcon.getHeight();
	}
	
	// The source rectangle equals the destination size, so a smaller request crops instead of
	// scaling: a 32x32 icon drawn at 16x16 shows only its top-left quarter.
	android.graphics.Rect rS = new android.graphics.Rect(0, 0, cxWidth, cyWidth);
	android.graphics.Rect rD = new android.graphics.Rect(xLeft, yTop, (xLeft + cxWidth ), (yTop + cyWidth ));
	hdc.fTheCanvas.drawBitmap(hIcon, rS, rD, hdc.fThePaint);
	return true;
}


/**
 * No pixels are copied and the call reports success.
 */
public static boolean StretchBlt(DrawingContext hdcDest, short nXOriginDest, short nYOriginDest,
								 short nWidthDest, short nHeightDest, DrawingContext hdcSrc, 
								 short nXOriginSrc, short nYOriginSrc, short nWidthSrc, short nHeightSrc, 
								 int dwRop) {
	return true;
}
////////////////////////////////////////////////////////////////////////////////////////
//
// FONT AND TEXT ROUTINES
//
////////////////////////////////////////////////////////////////////////////////////////

public static Typeface CreateFontIndirect( LOGFONT	aLogFont ) {
	// Style is derived from weight and italic and applied only to system families; bundled fonts
	// come from assets as fixed files whose names already carry the style.
	short myStyle = Typeface.NORMAL;
	// The repeated tests reduce to weight 600, 700, 800 or 900; 650 or FW_NORMAL give a regular
	// face.
	boolean isBold = ((((((aLogFont.lfWeight == FW_BOLD|| aLogFont.lfWeight == FW_DEMIBOLD) ||
		  		  		 aLogFont.lfWeight == FW_DEMIBOLD) ||
		  		  		 aLogFont.lfWeight == FW_EXTRABOLD) ||
		  		  		 aLogFont.lfWeight == FW_EXTRABOLD) ||
		  		  		 aLogFont.lfWeight == FW_HEAVY) ||
		  		  		 aLogFont.lfWeight == FW_HEAVY);
	if(isBold) 
		myStyle = Typeface.BOLD;
	
	// Italic needs a non-null lfItalic with a non-zero byte value.
	boolean isItalic = ((aLogFont.lfItalic != null) && ((aLogFont.lfItalic.byteValue() & 0xFF & 0xFF) > 0));

	if(isItalic) {
		if(isBold)
			myStyle = Typeface.BOLD_ITALIC;
		else myStyle = Typeface.ITALIC;
	}
	
	String fName = zenroVio.__Global.SetStringFromArrayOfChar(aLogFont.lfFaceName);
	Typeface myTypeFace;
	// Bundled fonts are loaded from the app's assets
	if (IsOakTreeFont(fName)) {
		// For example, the face name "Salaam" loads "fonts/Salaam.ttf"; the computed style is not
		// applied to asset fonts.
		String filePath = "fonts/" + fName + ".ttf";
		Context context = AppContext_2.GetApplicationContext();
		AssetManager manager = context.getResources().getAssets();
		myTypeFace = Typeface.createFromAsset(manager,filePath);
	} else {
		// Typeface.create falls back to the default family for names the system does not know.
		myTypeFace = Typeface.create(zenroVio.__Global.SetStringFromArrayOfChar(aLogFont.lfFaceName),myStyle);
	}
	return myTypeFace;
}


/**
 * Maps the Paint's horizontal alignment back to TA_LEFT (0), TA_RIGHT (2) or TA_CENTER (6);
 * vertical flags are never reported, and -1 comes back only if the Paint reports no alignment.
 */
public static int GetTextAlign(DrawingContext hdc) {
	Align aLeft;
	int aret = -1;
	aLeft = hdc.fThePaint.getTextAlign();
	if(aLeft != null) {
		switch(aLeft) {
		case LEFT:	{
			aret = TA_LEFT;
			break; }
		case RIGHT:	{
			aret = TA_RIGHT;
			break; }
		case CENTER: {	
			aret = TA_CENTER;
			break; }
		}
	} 
	return aret;
}


/**
 * Draws the whole string with (X, Y) as the left end of the baseline under left alignment;
 * options, the clip rectangle, cbCount and lpDx are not applied.
 */
public static boolean ExtTextOut(DrawingContext hdc, int X, int Y, int fuOptions, Rect lprc, String lpString, int cbCount, Object lpDx) {
	hdc.fTheCanvas.drawText(lpString, 0, lpString.length(), (float)X, (float)Y, hdc.fThePaint);
	return true;
}


/**
 * Needs a font already selected through the font SelectObject, because the weight and italic flag
 * are read from fTheFont. Fields without an Android equivalent are zero or a space.
 */
public static boolean GetTextMetrics(DrawingContext hdc, @ValueTypeParameter VarParameter<TEXTMETRIC> lptm) {
	FontMetrics fMets = hdc.fThePaint.getFontMetrics();
	// Android reports ascent as a negative offset above the baseline: ascent -28.5 and descent 7.2
	// give tmHeight 35, tmAscent 28 and tmDescent 7 after truncation to short.
	lptm.Value.tmHeight = (short)(-fMets.ascent + fMets.descent);
	lptm.Value.tmAscent = (short)-fMets.ascent;
	lptm.Value.tmDescent = (short)fMets.descent;
	lptm.Value.tmInternalLeading = 0;		//no corollary
	lptm.Value.tmExternalLeading = (short)fMets.leading;
	// Widths are measured in the current Paint: "x" stands in for the average character and "W"
	// for the widest.
	lptm.Value.tmAveCharWidth = (short)hdc.fThePaint.measureText("x");
	lptm.Value.tmMaxCharWidth = (short)hdc.fThePaint.measureText("W");
	lptm.Value.tmWeight = hdc.fTheFont.fLF.lfWeight;
	lptm.Value.tmOverhang = 0;			//not used
	lptm.Value.tmDigitizedAspectX = 0;	//not used
	lptm.Value.tmDigitizedAspectY = 0;	//not used
	lptm.Value.tmFirstChar = 0;
	lptm.Value.tmLastChar = 0;
	lptm.Value.tmDefaultChar = ' ';
	lptm.Value.tmBreakChar = ' ';
	lptm.Value.tmItalic = hdc.fTheFont.fLF.lfItalic;
	lptm.Value.tmUnderlined = UnsignedByte.valueOf((byte) (hdc.fThePaint.isUnderlineText() ? 1 : 0));
	lptm.Value.tmStruckOut = UnsignedByte.valueOf((byte) (hdc.fThePaint.isStrikeThruText() ? 1 : 0));
	lptm.Value.tmPitchAndFamily = UnsignedByte.valueOf((byte)DEFAULT_PITCH);
	lptm.Value.tmCharSet = UnsignedByte.valueOf((byte)DEFAULT_CHARSET);
	return true;
}


/**
 * Only an exact TA_LEFT, TA_RIGHT or TA_CENTER changes the Paint; any other value, including flag
 * combinations, leaves alignment alone. Always returns 1.
 */
public static int SetTextAlign(DrawingContext hdc, int fMode) {
	switch (fMode) {
	case TA_LEFT: {
		hdc.fThePaint.setTextAlign(Align.LEFT);
		break; }
	case TA_RIGHT: {
		hdc.fThePaint.setTextAlign(Align.RIGHT);
		break; }
	case TA_CENTER: {
		hdc.fThePaint.setTextAlign(Align.CENTER);
		break; }
	}
	return 1;
}


/**
 * Shares the Paint color with pen and brush, and returns the previous color as a raw Android ARGB
 * value, unlike SetDCPenColor, which repacks without alpha.
 */
public static int SetTextColor(DrawingContext hdc, int crColor) {
	int ret = hdc.fThePaint.getColor();
	hdc.fThePaint.setColor(crColor);
	return ret;
}

/**
 * Draws the first aLen characters at baseline (x, y); aLen must not exceed the string length or
 * drawText throws.
 */
public static void DrawString(DrawingContext aFeel, int x, int y, String TheMessage, int aLen) {
	aFeel.fTheCanvas.drawText(TheMessage, 0, aLen, (float)x, (float)y, aFeel.fThePaint);
}

////////////////////////////////////////////////////////////////////////////////////////
//
// WINDOW ROUTINES (stubs)
//
////////////////////////////////////////////////////////////////////////////////////////

public static boolean ClientToScreen(Object wnd, Point pt) {
	// None of the coordinate converters changes the point; each reports success, so client and
	// screen coordinates are treated as the same.
	return true;
}

public static boolean ClientToScreen(Object wnd, WINDOWS_POINT pt) {
	return true;
}

public static boolean ScreenToClient(Object wnd, Point pt) {
	return true;
}

public static boolean ScreenToClient(Object wnd, WINDOWS_POINT pt) {
	return true;
}

/**
 * Window state routines neither create nor change anything; each returns a fixed true, false, 0 or
 * null.
 */
public static boolean DestroyWindow(Object myHwnd) {
	return true;
}

public static boolean EnableWindow(Object myhwnd, boolean bEnable) {
	return false;
}

public static Object GetActiveWindow() {
	return null;
}

public static Object GetCapture() {
	return null;
}

public static Object GetClassLongPtr(Object myHwnd, short nIndex) {
	return null;
}

public static short GetClassNameWin(Object myHwnd, VarParameter<String> lpClassName, short nMaxCount) {
	return 0;
}

/**
 * Reports a zero-size client area by setting all four edges of lpRect to 0.
 */
public static boolean GetClientRect(Object myHwnd, Rect lpRect) {
	lpRect.setLeft(0);
	lpRect.setRight(0);
	lpRect.setTop(0);
	lpRect.setBottom(0);
	return true;
}

public static Object GetFocus() {
	return null;
}

public static Object GetNextDlgTabItem(Object myHwnd, Object hCtl, boolean bPrevious) {
	return null;
}

public static Object GetParent(Object myHwnd) {
	return null;
}

public static boolean GetWindowInfo(Object myhwnd, WINDOWINFO pwi) {
	return false;
}

/**
 * Both long getters return 0 for every index, so style bits read through them are all clear.
 */
public static int GetWindowLong(Object myHwnd, short nIndex) {
	return 0;
}

public static int GetWindowLongPtr(Object myHwnd, short nIndex) {
	return 0;
}

public static boolean GetWindowPlacement(Object myHwnd, WINDOWPLACEMENT lpwndpl) {
	return true;
}

public static boolean GetWindowRect(Object myHwnd, Rect lpRect) {
	return false;
}

public static short GetWindowRgn(Object myHwnd, Region myhRgn) {
	return 0;
}

public static short GetWindowTextLength(Object myHwnd) {
	return 0;
}

public static short GetWindowTextLengthW(Object myHwnd) {
	return 0;
}

public static short GetWindowTextW(Object myHwnd, VarParameter<String> lpString, short nMaxCount) {
	return 0;
}

/**
 * No redraw is scheduled; false is returned.
 */
public static boolean InvalidateRect(Object myHwnd, Object lpRect, boolean bErase) {
	return false;
}

public static boolean IsIconic(Object myHwnd) {
	return false;
}

public static boolean IsWindowEnabled(Object myHwnd) {
	return false;
}

public static boolean IsWindowVisible(Object myHwnd) {
	return false;
}

public static Object SetFocus(Object myHwnd) {
	return null;
}

/**
 * The window is not moved or sized; success is reported.
 */
public static boolean SetWindowPos(Object myHwnd, Object hWndInsertAfter, short X, short Y, short cx, short cy, int uFlags) {
	return true;
}

public static boolean SetWindowTextW(Object myHwnd, String LPCTSTR) {
	return true;
}

public static boolean ShowWindow(Object myHwnd, short nCmdShow) {
	return false;
}

public static boolean UpdateWindow(Object myHwnd) {
	return true;
}

public static Object WindowFromPoint(WINDOWS_POINT myPoint) {
	return null;
}

////////////////////////////////////////////////////////////////////////////////////////
//
// CARET AND CURSOR ROUTINES (stubs)
//
////////////////////////////////////////////////////////////////////////////////////////

public static boolean CreateCaret(Object myHwnd, Bitmap hrgn, short nWidth, short nHeight) {
	// Caret routines keep no caret state and report success.
	return true;
}

public static boolean DestroyCaret() {
	return true;
}

/**
 * No cursor is loaded or set; both return null.
 */
public static Object LoadCursor(Object myhInstance, String lpCursorName) {
	return null;
}

public static boolean SetCaretPos(short X, short Y) {
	return true;
}

public static Object SetCursor(Object myhCursor) {
	return null;
}

public static boolean ShowCaret(Object myHwnd) {
	return true;
}

////////////////////////////////////////////////////////////////////////////////////////
//
// MENU ROUTINES (stubs)
//
////////////////////////////////////////////////////////////////////////////////////////

public static Object GetMenu(Object myHwnd) {
	// There are no menus: lookups return null, the item count is -1, and the menu setters report
	// failure.
	return null;
}

public static short GetMenuItemCount(Object hMenu) {
	return -1;
}

public static boolean GetMenuItemRect(Object myHwnd, Object hMenu, int uItem, @ValueTypeParameter VarParameter<Rect> lprcItem) {
	return false;
}

public static boolean SetMenu(Object myhwnd, Object myHMenu) {
	return false;
}

public static boolean SetMenuItemInfoW(Object hMenu, int uItem, boolean fByPosition, MENUITEMINFOW lpmii) {
	return false;
}

// Fonts shipped with the app in assets/fonts
public static boolean IsOakTreeFont(String fn) {
	// Matching is exact and case-sensitive against 23 names, including style-suffixed ones such as
	// "HelenaBold", so "helena" or "Helena " do not match.
	String[] specialFonts = new String[]{"Helena","HelenaBold","HelenaBoldItalic",
			"HelenaItalic","Lakhish","MSS",
			"MSSBold","MSSBoldItalic",
			"MSSItalic","Peshitta","PeshittaBold",
			"Rosetta","RosettaBold",
			"RosettaBoldItalic","RosettaItalic",
			"Salaam","SalaamBold",
			"Sylvanus","SylvanusBold",
			"SylvanusBoldItalic","SylvanusItalic",
			"Yehudit","YehuditBold"};
	
	// A linear scan; compareTo returning 0 means the strings are equal.
	int abLen = specialFonts.length - 1;
	for(int iCntr=0;iCntr<=abLen;iCntr++) {
		if(fn.compareTo(specialFonts[iCntr]) == 0) {
			return true;}
	}
		return false;
	}

// Rethrows a checked exception without declaring it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
	// The unchecked cast is never checked at run time; at the call in GetFileSize, T is inferred
	// as RuntimeException, so the compiler accepts throwing a checked IOException from a method
	// that does not declare it.
	throw (T) thrown;
}

}
