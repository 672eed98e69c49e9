/*
 * Loads a signed XML license and, if every check passes, makes this instance the active license.
 * a(Document) runs the checks in this order: it maps each listed entry through a mode-specific
 * checker, verifies an RSA signature over the data node's text, and tests the entry id against a
 * signed list read from a resource. It then checks that x.d is not later than the license date,
 * and that today is not past the expiry date. On success it sets the static field a and License.a;
 * on failure it either stores a message in b and returns, or clears the shared state and calls
 * abo.a(). The static a(String) reads the instance held in a, so its answer depends on a previous
 * a(Document) call.
 */
package com.belvovio.merger.internal.c.a.c;

import com.belvovio.merger.internal.c.a.c.a.a.c;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class axf {
   /**
    * Active license set by a successful a(Document); set to null on the clearing paths and read by
    * a(String).
    */
   static axf a = null;
   /**
    * Reason for the last failed load, written just before an early return; left untouched by the
    * clearing paths.
    */
   String b = null;
   /**
    * Expiry date text taken from the license; a() parses it, and the date check compares its first
    * eight characters digit by digit with today.
    */
   private String c_3;
   /**
    * d and e are primary RSA moduli, f and g alternate moduli, and h is the public exponent shared
    * by every key; a signature of exactly 256 bytes selects e or g.
    */
   private final String d = c.a(new byte[]{});
   private final String e = c.a(new byte[]{});
   private final String f = c.a(new byte[]{});
   private final String g = c.a(new byte[]{});
   private final String h = c.a(new byte[]{});

   /**
    * Returns 0 when bro.a is set or when the active license's parsed expiry date lies before now,
    * and 1 otherwise.
    */
   static int a(String name) {
      if (bro.a) {
         return 0;
      }
      Date date = a.a();
      if (date != null && date.before(new Date())) {
         return 0;
      }
      return 1;
   }

   static void a(bac context) {
      _5.a = -1;
   }

   void a(Document document) {
      if (document != null) {
         cxq.a(document);
         // Normalizing merges adjacent text nodes, so each getLastChild() below returns a node's
         // whole text value.
         document.getDocumentElement().normalize();
         Element documentElement = document.getDocumentElement();
         Node dataNode = documentElement.getElementsByTagName(c.a(new byte[]{})).item(0);
         Node signatureNode = documentElement.getElementsByTagName(c.a(new byte[]{})).item(0);
         // If either node is missing, control falls to the end, which clears License.a and the
         // active instance.
         if (dataNode != null && signatureNode != null) {
            NodeList dataChildren = dataNode.getChildNodes();
            Node listNode = cxq.a(dataChildren, c.a(new byte[]{}));
            boolean hasOtherEntries = false;
            boolean hasMatchedEntries = false;
            Object result = null;
            // Without an entry list the active instance is cleared, but unlike the final path
            // License.a keeps its value.
            if (listNode == null) {
               a = null;
               abo.a();
               return;
            }
            NodeList listChildren = listNode.getChildNodes();
            String[] entries = new String[listChildren.getLength()];
            // Entries are read in reverse order, and a child with no text counts as "". Values
            // equal to either of two fixed strings are marked as matched and stored as x.c_3;
            // others go through b(), which can throw CellsException, and that exception leaves
            // this method because the loop sits outside the try below.
            for (int i = listChildren.getLength() - 1; i > -1; i--) {
               Node lastChild = listChildren.item(i).getLastChild();
               String value = lastChild == null ? "" : lastChild.getNodeValue();
               if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
                  hasOtherEntries = true;
                  entries[i] = b(value);
               } else {
                  hasMatchedEntries = true;
                  entries[i] = com.belvovio.merger.internal.c.a.c.a.x.c_3;
               }
            }
            // The flags pick the keys: any matched entry makes the alternate key pair be tried
            // first, and the primary pair follows only when unmatched entries exist or no
            // alternate check was requested.
            if (a(cxq.a(dataNode), signatureNode.getLastChild().getNodeValue(), hasOtherEntries, hasMatchedEntries)) {
               String entryId = null;
               String licenseDate = null;
               Object parsed = null;
               try {
                  // Data children are scanned from last to first. The first tag must hold one of
                  // two allowed values, or the method stores a message and returns. The next three
                  // tags supply the entry id, the license date and the expiry date, and the fifth
                  // tag is read and discarded.
                  for (int i = dataChildren.getLength() - 1; i > -1; i--) {
                     Node child = dataChildren.item(i);
                     String nodeName = child.getNodeName();
                     if (nodeName.equals(c.a(new byte[]{}))) {
                        Node lastChild = child.getLastChild();
                        if (lastChild == null) {
                           b = c.a(new byte[]{});
                           return;
                        }
                        String nodeValue = lastChild.getNodeValue();
                        if (!nodeValue.equals(c.a(new byte[]{})) && !nodeValue.equals(c.a(new byte[]{}))) {
                           b = c.a(new byte[]{});
                           return;
                        }
                     } else if (nodeName.equals(c.a(new byte[]{}))) {
                        Node lastChild = child.getLastChild();
                        entryId = lastChild == null ? "" : lastChild.getNodeValue();
                     } else if (nodeName.equals(c.a(new byte[]{}))) {
                        Node lastChild = child.getLastChild();
                        if (lastChild != null) {
                           licenseDate = lastChild.getNodeValue();
                        }
                     } else if (nodeName.equals(c.a(new byte[]{}))) {
                        Node lastChild = child.getLastChild();
                        if (lastChild != null) {
                           c_3 = lastChild.getNodeValue();
                        }
                     } else if (nodeName.equals(c.a(new byte[]{}))) {
                        Node lastChild = child.getLastChild();
                        String ignoredValue = lastChild == null ? "" : lastChild.getNodeValue();
                     }
                  }
               } catch (CellsException ex) {
                  b = ex.getMessage();
                  return;
               } catch (Exception ex) {
                  b = c.a(new byte[]{});
                  return;
               }
               // The license date is required because the version check below reads its first
               // eight characters.
               if (licenseDate == null) {
                  b = c.a(new byte[]{});
                  return;
               }
               // k fails when the signed list cannot be loaded or when it contains this entry id.
               if (k(entryId)) {
                  // Throws CellsException unless x.c_3 is among the entries; the exception is not
                  // caught here.
                  a(entries);
                  // drop the separators so the version date reads as yyyyMMdd
                  char[] versionChars = com.belvovio.merger.internal.c.a.c.a.x.d.toCharArray();
                  // Shifts the month and day left over the separators, so "yyyy-MM-dd" becomes
                  // "yyyyMMdd" in the first eight characters; x.d must have at least ten.
                  versionChars[4] = versionChars[5];
                  versionChars[5] = versionChars[6];
                  versionChars[6] = versionChars[8];
                  versionChars[7] = versionChars[9];
                  // Compares the eight digits from the left, stopping at the first position where
                  // the version digit is smaller. At the first differing position a version 6
                  // against a license 5 is rejected, while 4 against 5 ends the loop and passes.
                  // Equal dates pass.
                  for (int i = 0; i < 8 && versionChars[i] >= licenseDate.charAt(i); i++) {
                     if (versionChars[i] > licenseDate.charAt(i)) {
                        // The message shows the license date re-split as yyyy-MM-dd next to x.d.
                        b = new StringBuffer(128)
                              .append(c.a(new byte[]{})).append(licenseDate, 0, 4)
                              .append('-').append(licenseDate, 4, 6).append('-').append(licenseDate, 6, 8)
                              .append(c.a(new byte[]{}))
                              .append(com.belvovio.merger.internal.c.a.c.a.x.d)
                              .append(c.a(new byte[]{}))
                              .toString();
                        return;
                     }
                  }
                  if (c_3 != null) {
                     // today's date as yyyyMMdd digits
                     Calendar calendar = Calendar.getInstance();
                     byte[] today = new byte[8];
                     int year = calendar.get(1);
                     today[0] = (byte) (year / 1000 + 48);
                     today[1] = (byte) (year % 1000 / 100 + 48);
                     today[2] = (byte) (year % 100 / 10 + 48);
                     today[3] = (byte) (year % 10 + 48);
                     int month = calendar.get(2);
                     // MONTH starts at zero, so months 0 to 8 become "01" to "09" by adding 49.
                     // For example, 8 gives '0' and '9'.
                     if (month < 9) {
                        today[4] = 48;
                        today[5] = (byte) (month + 49);
                     } else {
                        // Months 9 to 11 become 10 to 12 before being split into two digits.
                        month++;
                        today[4] = (byte) (month / 10 + 48);
                        today[5] = (byte) (month % 10 + 48);
                     }
                     int day = calendar.get(5);
                     if (day < 10) {
                        today[6] = 48;
                        today[7] = (byte) (day + 48);
                     } else {
                        today[6] = (byte) (day / 10 + 48);
                        today[7] = (byte) (day % 10 + 48);
                     }
                     // Same left-to-right comparison: if today's digit is greater at the first
                     // differing position, the license has expired and a message is stored.
                     for (int i = 0; i < 8 && today[i] >= c_3.charAt(i); i++) {
                        if (today[i] > c_3.charAt(i)) {
                           b = c.a(new byte[]{});
                           return;
                        }
                     }
                  }
                  // All checks passed, so the license date and this instance are published before
                  // bre.a() runs.
                  License.a = licenseDate;
                  a = this;
                  bre.a();
                  return;
               }
            }
         }
      }
      // Reached for a null document, for missing nodes, or for a failed signature.
      License.a = null;
      a = null;
      abo.a();
   }

   /**
    * c_3 is null when the license had no expiry tag.
    */
   Date a() {
      return License.a(c_3);
   }

   /**
    * Picks a checker by comparing x.a with fixed strings; the first match wins, and an unmatched
    * x.a uses g.
    */
   private static String b(String value) {
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return g(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return c(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return d(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return e(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return f(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return h(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return i(value);
      }
      if (com.belvovio.merger.internal.c.a.c.a.x.a.equals(c.a(new byte[]{}))) {
         return j(value);
      }
      return g(value);
   }

   /**
    * c, d, e, f, i and j differ only in their allowed sets: an allowed value maps to x.c_3 and any
    * other value throws CellsException with code 9.
    */
   private static String c(String value) {
      if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         throw new CellsException(9, c.a(new byte[]{}));
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   private static String d(String value) {
      if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         throw new CellsException(9, c.a(new byte[]{}));
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   private static String e(String value) {
      if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         throw new CellsException(9, c.a(new byte[]{}));
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   private static String f(String value) {
      if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         throw new CellsException(9, c.a(new byte[]{}));
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   /**
    * Two values map to fixed replacements, four more map to x.c_3, and any other value is returned
    * unchanged.
    */
   private static String g(String value) {
      if (value.equals(c.a(new byte[]{}))) {
         return c.a(new byte[]{});
      }
      if (value.equals(c.a(new byte[]{}))) {
         return c.a(new byte[]{});
      }
      if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         return value;
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   /**
    * Six values map to x.c_3, and all others pass through unchanged.
    */
   private static String h(String value) {
      if (!value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{}))) {
         return value;
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   private static String i(String value) {
      if (!value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         throw new CellsException(9, c.a(new byte[]{}));
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   private static String j(String value) {
      if (!value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{}))
            && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{})) && !value.equals(c.a(new byte[]{}))) {
         throw new CellsException(9, c.a(new byte[]{}));
      }
      return com.belvovio.merger.internal.c.a.c.a.x.c_3;
   }

   /**
    * Data equal to one fixed string is replaced with another fixed string; any other data has a
    * regular expression replaced throughout. The bytes in a fixed charset are then verified
    * against the signature decoded by cd.a. A 256-byte signature matches a 2048-bit modulus and
    * chooses both the key and the algorithm name. Any exception from decoding, key building or
    * verification returns false.
    */
   private boolean a(String data, String signature, boolean checkPrimary, boolean checkAlternate) {
      String normalized;
      if (data.equals(c.a(new byte[]{}))) {
         normalized = c.a(new byte[]{});
      } else {
         normalized = data.replaceAll(c.a(new byte[]{}), c.a(new byte[]{}));
      }
      try {
         KeyFactory keyFactory = KeyFactory.getInstance(c.a(new byte[]{}));
         byte[] dataBytes = normalized.getBytes(c.a(new byte[]{}));
         byte[] signatureBytes = cd.a(signature, c.a(new byte[]{}));
         if (checkAlternate) {
            PublicKey publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(new BigInteger(1,
                  cd.a(signatureBytes.length == 256 ? g : f, c.a(new byte[]{}))),
                  new BigInteger(1, cd.a(h, c.a(new byte[]{})))));
            Signature verifier = Signature.getInstance(signatureBytes.length == 256
                  ? c.a(new byte[]{})
                  : c.a(new byte[]{}));
            verifier.initVerify(publicKey);
            verifier.update(dataBytes);
            // When the alternate key succeeds, the primary key is never tried.
            if (verifier.verify(signatureBytes)) {
               return true;
            }
            // After an alternate failure, the primary key is tried only when checkPrimary is set.
            if (!checkPrimary) {
               return false;
            }
         }
         PublicKey publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(new BigInteger(1,
               cd.a(signatureBytes.length == 256 ? this.e : d, c.a(new byte[]{}))),
               new BigInteger(1, cd.a(h, c.a(new byte[]{})))));
         Signature verifier = Signature.getInstance(signatureBytes.length == 256
               ? c.a(new byte[]{})
               : c.a(new byte[]{}));
         verifier.initVerify(publicKey);
         verifier.update(dataBytes);
         return verifier.verify(signatureBytes);
      } catch (Exception ex) {
         return false;
      }
   }

   /**
    * Returns true only when the signed list loads and does not contain entryId; a match stores a
    * message in b.
    */
   private boolean k(String entryId) {
      ArrayList entries = b();
      if (entries == null) {
         return false;
      }
      for (int i = 0; i < entries.size(); i++) {
         if (((String) entries.get(i)).equals(entryId)) {
            b = c.a(new byte[]{});
            return false;
         }
      }
      return true;
   }

   /**
    * Builds the resource path from License's package name with dots turned into slashes. The list
    * is accepted only if its signature verifies with a primary key, and the text of each child
    * with a given tag is collected, with "" when it has no text. Any failure returns null;
    * CellsException messages go to b.
    */
   private ArrayList b() {
      try {
         InputStream stream = License.class.getResourceAsStream(c.a(new byte[]{})
               + License.class.getPackage().getName().replace('.', '/') + c.a(new byte[]{}));
         Document document = com.belvovio.merger.internal.c.a.c.a.a._x.b().parse(stream);
         cxq.a(document);
         Element documentElement = document.getDocumentElement();
         Node dataNode = documentElement.getElementsByTagName(c.a(new byte[]{})).item(0);
         Node signatureNode = documentElement.getElementsByTagName(c.a(new byte[]{})).item(0);
         if (dataNode == null || signatureNode == null || !a(cxq.a(dataNode), signatureNode.getLastChild().getNodeValue(), true, false)) {
            return null;
         }
         ArrayList entries = new ArrayList<>();
         NodeList childNodes = dataNode.getChildNodes();
         if (childNodes != null) {
            for (int i = 0; i < childNodes.getLength(); i++) {
               if (childNodes.item(i).getNodeName().equals(c.a(new byte[]{}))) {
                  Node lastChild = childNodes.item(i).getLastChild();
                  entries.add(lastChild == null ? "" : lastChild.getNodeValue());
               }
            }
         }
         return entries;
      } catch (CellsException ex) {
         b = ex.getMessage();
         return null;
      } catch (Exception ex) {
         b = c.a(new byte[]{});
         return null;
      }
   }

   /**
    * Every entry marked as matched, and every checker result of x.c_3, satisfies this test; a null
    * x.c_3 always throws.
    */
   private static void a(String[] entries) {
      String current = com.belvovio.merger.internal.c.a.c.a.x.c_3;
      if (current != null) {
         for (int i = 0; i < entries.length; i++) {
            if (current.equals(entries[i])) {
               return;
            }
         }
      }
      throw new CellsException(9, c.a(new byte[]{}));
   }
}
