/*
 * Converts Hebrew Unicode code points into single output bytes, picking among the forms of a mark
 * according to the letter it follows. HebrewUnicodePointing handles code points 1456 to 1479 and
 * HebrewUnicodeCant handles 1425 to 1455. Both first call GetPriorCharProperties. It scans the
 * field theChars backward from newIndex to the nearest base letter and reports that letter, its
 * position, and whether a short or long form applies. Each method returns its byte through
 * theChar, and some pointing cases also rewrite a byte already in theChars through
 * SetCharAddPlain, either at the base letter or at newIndex.
 */
package evviVel;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.TCharArray;

final class HebrewUnicodeConverter {
   /**
    * Text buffer that the backward scan in GetPriorCharProperties reads; it is the only state the
    * class holds.
    */
   public TCharArray theChars;

   // Walks back from newIndex to the prior base letter and reports whether it takes the short or long form of a mark.
   public void HebrewUnicodeToChar$GetPriorCharProperties(int newIndex,@ValueTypeParameter VarParameter<UnsignedByte> priorChar,@ValueTypeParameter  VarParameter<Integer> priorCharPos,@ValueTypeParameter  VarParameter<Boolean> isShort,@ValueTypeParameter  VarParameter<Boolean> isLong) {
      // foundInter becomes true once the scan reaches a base letter, which ends the loop.
      // bHasPointing records whether any byte passed on the way satisfied IsHebrewVowel, and once
      // true it stays true.
      boolean foundInter,
         bHasPointing;

      // Because the scan starts at newIndex and priorChar defaults to byte 32, a newIndex of 0 or
      // less means the loop never runs. In that case priorCharPos stays newIndex and every test
      // below sees byte 32.
      priorCharPos.Value=newIndex;
      priorChar.Value=UnsignedByte.valueOf((byte)32);
      foundInter=false;
      bHasPointing=false;
      // The scan stops at index 0 even when it finds no base letter, leaving priorChar as the byte
      // at index 0. Example: newIndex 3, index 2 is neither a base letter nor a vowel, and index 1
      // is 'b'. The first pass reads index 2 and continues; the second reads 'b' and stops with
      // priorCharPos 1.
      while (((priorCharPos.Value) > 0&&( !foundInter))) {
         priorCharPos.Value--;
         priorChar.Value=UnsignedByte.valueOf((byte)theChars.CharAtIndex(priorCharPos.Value));
         // A base letter is any byte from 97 to 122 except 'i', or one of the uppercase bytes C,
         // K, M, N, P and X. The range test subtracts 128 and checks -31 to -6. All other bytes,
         // 'i' included, are skipped over as marks.
         foundInter=((((priorChar.Value.byteValue()& 0xff)-128)>=-31)&&(((priorChar.Value.byteValue()& 0xff)-128)<=-6))?
            ( Remobjects.Elements.System.__Global.op_Inequality(Character.toString((char)(priorChar.Value.byteValue()& 0xff)),'i'))
            :((((char)((priorChar.Value.byteValue()& 0xff)))=='C')||(((char)((priorChar.Value.byteValue()& 0xff)))=='K')||(((char)((priorChar.Value.byteValue()& 0xff)))=='M')||(((char)((priorChar.Value.byteValue()& 0xff)))=='N')||(((char)((priorChar.Value.byteValue()& 0xff)))=='P')||(((char)((priorChar.Value.byteValue()& 0xff)))=='X'));
         // Only skipped bytes are tested for vowels, and the test stops once one vowel has been
         // seen.
         if (( !foundInter)&&( !bHasPointing)) {
            bHasPointing=__Global.IsHebrewVowel((byte)(priorChar.Value.byteValue()& 0xff));
         }
      }
      // A vowel between the mark and its base letter forces the short form unless CharIsLong holds
      // for the letter; otherwise CharIsShort decides. Example: bHasPointing true and CharIsLong
      // false give isShort true whatever CharIsShort returns.
      isShort.Value=(bHasPointing&&( !__Global.HebrewUnicodeToChar$CharIsLong((byte)(priorChar.Value.byteValue()& 0xff))))?true:__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar.Value.byteValue()& 0xff));
      // The long form needs a letter for which CharIsLong holds and no vowel in between, so an
      // intervening vowel always clears isLong.
      isLong.Value=__Global.HebrewUnicodeToChar$CharIsLong((byte)(priorChar.Value.byteValue()& 0xff))&&( !bHasPointing);
   }

   /**
    * The parameter theChars shadows the field. The backward scan reads the field, while the
    * lookahead and the SetCharAddPlain calls below use the parameter, so both must hold the same
    * text for priorCharPos and newIndex to point at the same bytes. newIndex is only read.
    */
   public void HebrewUnicodeToChar$HebrewUnicodePointing(short unicodeVal,@ValueTypeParameter VarParameter<UnsignedByte> theChar,TCharArray theChars,@ValueTypeParameter VarParameter<Integer> newIndex) {
      byte priorChar = 0;
      int priorCharPos = 0;
      boolean isShort = false;
      boolean isLong = false;
      // Java has no by-reference locals, so each result travels in a VarParameter and is copied
      // back into a plain local after the call.
      VarParameter<UnsignedByte> priorCharParam=new VarParameter<UnsignedByte>(UnsignedByte.valueOf(priorChar));
      VarParameter<Integer> priorCharPosParam=new VarParameter<Integer>(priorCharPos);
      VarParameter<Boolean> isShortParam=new VarParameter<Boolean>(isShort);
      VarParameter<Boolean> isLongParam=new VarParameter<Boolean>(isLong);

      // The scan begins one position before newIndex, so the byte at newIndex itself is never
      // taken as the base letter.
      HebrewUnicodeToChar$GetPriorCharProperties(newIndex.Value,priorCharParam,priorCharPosParam,isShortParam,isLongParam);
      priorChar=priorCharParam.Value.byteValue();
      priorCharPos=priorCharPosParam.Value;
      isShort=isShortParam.Value;
      isLong=isLongParam.Value;
      // Most marks choose among three bytes in a fixed order: isShort first, then isLong, then a
      // plain form. The order matters only when both flags are set, and then the short form wins.
      switch (unicodeVal) {
         case 1456 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)215);
            } else if(isLong) {
               theChar.Value=UnsignedByte.valueOf((byte)195);
            } else {
               // For this mark, and for 1461, 1462, 1463 and 1479, the plain form also depends on
               // whether the base letter is 0x4B. Example: a plain 1456 after 0x4B gives 74; after
               // any other letter it gives 86.
               theChar.Value=(((char)(priorChar&0xff))==0x4B)?
                    UnsignedByte.valueOf((byte)74)
                   :UnsignedByte.valueOf((byte)86);
            }
            break;
         case 1457 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)255);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)160);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)84);
               }
            }
            break;
         case 1458 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)234);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)167);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)83);
               }
            }
            break;
         case 1459 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)236);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)196);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)70);
               }
            }
            break;
         case 1460 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)246);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)148);
               } else {
                  // Here the plain form depends on IsHebrewVowel applied to priorChar rather than
                  // on a letter comparison.
                  theChar.Value=__Global.IsHebrewVowel((byte)(priorChar&0xff))?
                       UnsignedByte.valueOf((byte)230)
                      :UnsignedByte.valueOf((byte)73);
               }
            }
            break;
         case 1461 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)171);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)142);
               } else {
                  theChar.Value=((char)(priorChar&0xff))==0x4B?
                       UnsignedByte.valueOf((byte)251)
                      :UnsignedByte.valueOf((byte)69);
               }
            }
            break;
         case 1462 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)228);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)168);
               } else {
                  theChar.Value=((char)(priorChar&0xff))==0x4B?
                       UnsignedByte.valueOf((byte)240)
                      :UnsignedByte.valueOf((byte)82);
               }
            }
            break;
         case 1463 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)129);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)140);
               } else {
                  theChar.Value=((char)(priorChar&0xff))==0x4B?
                       UnsignedByte.valueOf((byte)198)
                      :UnsignedByte.valueOf((byte)65);
               }
            }
            break;
         // 1464 has no body and falls through to 1479, so both code points give the same bytes.
         case 1464 :

         case 1479 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)235);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)182);
               } else {
                  theChar.Value=((char)(priorChar&0xff))==0x4B?
                       UnsignedByte.valueOf((byte)239)
                      :UnsignedByte.valueOf((byte)68);
               }
            }
            break;
         // 1465 has no body and falls through to 1466; this case ignores isShort and isLong.
         case 1465 :

         case 1466 :
            if (((char)(priorChar&0xff))==0x6C) {
               theChar.Value=UnsignedByte.valueOf((byte)191);
            } else if (((char)(priorChar&0xff))==0x61||((char)(priorChar&0xff))==0x77) {
               theChar.Value=UnsignedByte.valueOf((byte)((priorChar&0xff)));
               __Global.SetCharAddPlain(theChars,(byte)191,priorCharPos);
            } else {
               theChar.Value=UnsignedByte.valueOf((byte)79);
            }
            break;
         case 1467 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)172);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)159);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)85);
               }
            }
            break;
         case 1468 :
            // The chained letter tests group the result, and the short and long flags play no
            // part. 0x76, 0x70, 0x63, 0x66 and 0x43 give 242; 0x77, 0x6E, 0x78 and 0x67 give 201;
            // 0x79 gives 180, 0x7A gives 189 and 0x61 gives 174. Any other byte, including the
            // default byte 32, gives 59.
            if (((char)(priorChar&0xff))==0x76) {
               theChar.Value=UnsignedByte.valueOf((byte)242);
            } else {
               if (((char)(priorChar&0xff))==0x77) {
                  theChar.Value=UnsignedByte.valueOf((byte)201);
               } else {
                  if (((char)(priorChar&0xff))==0x6E) {
                     theChar.Value=UnsignedByte.valueOf((byte)201);
                  } else {
                     if (((char)(priorChar&0xff))==0x78) {
                        theChar.Value=UnsignedByte.valueOf((byte)201);
                     } else {
                        if (((char)(priorChar&0xff))==0x67) {
                           theChar.Value=UnsignedByte.valueOf((byte)201);
                        } else {
                           if (((char)(priorChar&0xff))==0x70) {
                              theChar.Value=UnsignedByte.valueOf((byte)242);
                           } else {
                              if (((char)(priorChar&0xff))==0x63) {
                                 theChar.Value=UnsignedByte.valueOf((byte)242);
                              } else {
                                 if (((char)(priorChar&0xff))==0x66) {
                                    theChar.Value=UnsignedByte.valueOf((byte)242);
                                 } else {
                                    if (((char)(priorChar&0xff))==0x43) {
                                       theChar.Value=UnsignedByte.valueOf((byte)242);
                                    } else {
                                       if (((char)(priorChar&0xff))==0x79) {
                                          theChar.Value=UnsignedByte.valueOf((byte)180);
                                       } else {
                                          if (((char)(priorChar&0xff))==0x7A) {
                                             theChar.Value=UnsignedByte.valueOf((byte)189);
                                          } else {
                                             if (((char)(priorChar&0xff))==0x61) {
                                                theChar.Value=UnsignedByte.valueOf((byte)174);
                                             } else {
                                                theChar.Value=UnsignedByte.valueOf((byte)59);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            break;
         case 1469 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)96);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)146);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)136);
                  // With neither a short nor a long form, this mark also rewrites the byte already
                  // at newIndex. The bounds keep the read inside theChars and exclude index 0.
                  if (newIndex.Value>0&&newIndex.Value<theChars.NumChars()) {
                     // The three groups are exactly the short, long and plain bytes that 1457,
                     // 1458 and 1459 produce. A byte already emitted for one of those marks is
                     // therefore replaced with 186, 197 or 141 respectively, and any other byte is
                     // left alone. Example: 0x53, the plain 1458 byte, at newIndex becomes 197.
                     switch ((char)(UnsignedByte.valueOf((byte)theChars.CharAtIndex(newIndex.Value)).byteValue()& 0xff)) {
                        case 0xFF :

                        case 0xA0 :

                        case 0x54 :
                           __Global.SetCharAddPlain(theChars,(byte)186,newIndex.Value);
                           break;
                        case 0xEA :

                        case 0xA7 :

                        case 0x53 :
                           __Global.SetCharAddPlain(theChars,(byte)197,newIndex.Value);
                           break;
                        case 0xEC :

                        case 0xC4 :

                        case 0x46 :
                           __Global.SetCharAddPlain(theChars,(byte)141,newIndex.Value);
                           break;
                     }
                  }
               }
            }
            break;
         // These three marks map to fixed bytes whatever the base letter.
         case 1470 :
            theChar.Value=UnsignedByte.valueOf((byte)95);
            break;
         case 1471 :
            theChar.Value=UnsignedByte.valueOf((byte)208);
            break;
         case 1472 :
            theChar.Value=UnsignedByte.valueOf((byte)209);
            break;
         // 1473 and 1474 emit byte 0 and, only when the base letter is 0x43, rewrite that letter
         // in place: 118 for 1473 and 99 for 1474. Both tests check the same letter, one through a
         // string comparison and one as a char.
         case 1473 :
            theChar.Value=UnsignedByte.valueOf((byte)0);
            if (Remobjects.Elements.System.__Global.op_Equality(Character.toString((char)(priorChar&0xff)),'C')) {
               __Global.SetCharAddPlain(theChars,(byte)118,priorCharPos);
            }
            break;
         case 1474 :
            theChar.Value=UnsignedByte.valueOf((byte)0);
            if (((char)(priorChar&0xff))==0x43) {
               __Global.SetCharAddPlain(theChars,(byte)99,priorCharPos);
            }
            break;
         case 1475 :
            theChar.Value=UnsignedByte.valueOf((byte)58);
            break;
         case 1476 :
            // Only the short flag matters here; the long and plain forms share 199.
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)175);
            } else {
               theChar.Value=UnsignedByte.valueOf((byte)199);
            }
            break;
         case 1477 :
            // CharIsShort on the base letter decides directly, so an intervening vowel, which
            // would set isShort in GetPriorCharProperties, has no effect here.
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)245)
                :UnsignedByte.valueOf((byte)66);
            break;
         // 1478 has no body and falls into the default, so it gets 63 like any code point not
         // listed.
         case 1478 :

         default:
            theChar.Value=UnsignedByte.valueOf((byte)63);
      }
   }

   /**
    * Follows the same flow as HebrewUnicodePointing for code points 1425 to 1455. No case here
    * writes to theChars, so the base letter position is computed but never copied out.
    */
   public void HebrewUnicodeToChar$HebrewUnicodeCant(short unicodeVal,@ValueTypeParameter VarParameter<UnsignedByte> theChar,TCharArray theChars,@ValueTypeParameter VarParameter<Integer> newIndex) {
      byte priorChar = 0;
      int priorCharPos = 0;
      boolean isShort = false;
      boolean isLong = false;
      VarParameter<UnsignedByte> priorCharParam=new VarParameter<UnsignedByte>(UnsignedByte.valueOf(priorChar));
      VarParameter<Integer> priorCharPosParam=new VarParameter<Integer>(priorCharPos);
      VarParameter<Boolean> isShortParam=new VarParameter<Boolean>(isShort);
      VarParameter<Boolean> isLongParam=new VarParameter<Boolean>(isLong);

      HebrewUnicodeToChar$GetPriorCharProperties(newIndex.Value,priorCharParam,priorCharPosParam,isShortParam,isLongParam);
      priorChar=priorCharParam.Value.byteValue();
      isShort=isShortParam.Value;
      isLong=isLongParam.Value;
      // Cases follow three patterns: a three-way choice on isShort then isLong, a two-way choice
      // on CharIsShort of the base letter that ignores any vowel in between, or one fixed byte.
      switch (unicodeVal) {
         case 1425 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)193);
            } else if(isLong) {
               theChar.Value=UnsignedByte.valueOf((byte)156);
            } else {
               theChar.Value=UnsignedByte.valueOf((byte)151);
            }
            break;
         case 1426 :
            theChar.Value=UnsignedByte.valueOf((byte)126);
            break;
         case 1427 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)252)
                :UnsignedByte.valueOf((byte)218);
            break;
         case 1428 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)89)
                :UnsignedByte.valueOf((byte)36);
            break;
         case 1429 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)231)
                :UnsignedByte.valueOf((byte)221);
            break;
         case 1430 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)170);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)145);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)138);
               }
            }
            break;
         case 1431 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)71)
                :UnsignedByte.valueOf((byte)35);
            break;
         case 1432 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)130)
                :UnsignedByte.valueOf((byte)227);
            break;
         case 1433 :
            theChar.Value=UnsignedByte.valueOf((byte)220);
            break;
         case 1434 :
            // A two-way choice on isShort only, so a long-form letter gets the same 163 as a plain
            // one; 1453 and 1455 work the same way.
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)149);
            } else {
               theChar.Value=UnsignedByte.valueOf((byte)163);
            }
            break;
         case 1435 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)162);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)216);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)154);
               }
            }
            break;
         case 1436 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)253)
                :UnsignedByte.valueOf((byte)37);
            break;
         case 1437 :
            theChar.Value=UnsignedByte.valueOf((byte)206);
            break;

         case 1438 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)72)
                :UnsignedByte.valueOf((byte)222);
            break;
         case 1439 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)241)
                :UnsignedByte.valueOf((byte)224);
            break;
         case 1440 :
            theChar.Value=UnsignedByte.valueOf((byte)223);
            break;
         case 1441 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)238)
                :UnsignedByte.valueOf((byte)38);
            break;
         // 1442 has no body and falls through to 1450, so both give the same three bytes.
         case 1442 :

         case 1450 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)188);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)250);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)169);
               }
            }
            break;
         case 1443 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)176);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)144);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)137);
               }
            }
            break;
         case 1444 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)164);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)158);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)153);
               }
            }
            break;
         // 1445 and 1446 differ in their short and long bytes but share the plain byte 150.
         case 1445 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)166);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)155);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)150);
               }
            }
            break;
         case 1446 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)165);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)204);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)150);
               }
            }
            break;
         case 1447 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)187);
            } else {
               if (isLong) {
                  theChar.Value=UnsignedByte.valueOf((byte)181);
               } else {
                  theChar.Value=UnsignedByte.valueOf((byte)194);
               }
            }
            break;
         case 1448 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)184)
                :UnsignedByte.valueOf((byte)161);
            break;
         case 1449 :
            theChar.Value=UnsignedByte.valueOf((byte)225);
            break;
         case 1451 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)90)
                :UnsignedByte.valueOf((byte)81);
            break;
         case 1452 :
            theChar.Value=__Global.HebrewUnicodeToChar$CharIsShort((byte)(priorChar&0xff))?
                 UnsignedByte.valueOf((byte)254)
                :UnsignedByte.valueOf((byte)87);
            break;
         case 1453 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)183);
            } else {
               theChar.Value=UnsignedByte.valueOf((byte)207);
            }
            break;
         case 1454 :
            theChar.Value=UnsignedByte.valueOf((byte)219);
            break;
         case 1455 :
            if (isShort) {
               theChar.Value=UnsignedByte.valueOf((byte)200);
            } else {
               theChar.Value=UnsignedByte.valueOf((byte)124);
            }
            break;

         // Any code point not listed above, including those handled by HebrewUnicodePointing,
         // gives 63 here.
         default:
            theChar.Value=UnsignedByte.valueOf((byte)63);
      }
   }

   /**
    * theChars is not set here. It must be assigned before either conversion method is called with
    * newIndex above 0, since the backward scan reads it.
    */
   public HebrewUnicodeConverter() {}

}
