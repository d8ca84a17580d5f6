/*
 * Carries the targeting settings of one ad request and exposes them through the AdRequestInfo
 * getters. The constructor stores the given values as they are and splits the extras list into two
 * collections: entries starting with "custom:" are parsed into boolean customExtras, and every
 * other entry is kept in customTexts in input order. A null extras list leaves both collections
 * empty.
 */
package ads;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import mediation.AdRequestInfo;

public final class AdRequestParams implements AdRequestInfo {
   public final Date birthday;
   public final int gender;
   public final Set keywords;
   public final boolean testMode;
   public final int mediaType;
   public final AdLocation location;
   public final boolean directedForChild;
   public final ArrayList customTexts = new ArrayList();
   public final HashMap customExtras = new HashMap();

   public AdRequestParams(Date birthday, int gender, HashSet keywords, boolean testMode, int mediaType, AdLocation location, ArrayList extras, boolean directedForChild) {
      this.birthday = birthday;
      this.gender = gender;
      // The caller's set is stored itself, not copied, so later changes to it show through
      // getKeywords.
      this.keywords = keywords;
      this.testMode = testMode;
      this.mediaType = mediaType;
      this.location = location;
      this.directedForChild = directedForChild;
      if (extras != null) {
         Iterator iterator = extras.iterator();

         while(iterator.hasNext()) {
            String text = (String)iterator.next();
            // "custom:<key>:<true|false>" entries become boolean extras
            if (text.startsWith("custom:")) {
               // The limit of 3 keeps any further colons in the value: "custom:a:true" gives
               // a=true, but "custom:a:b:true" gives the value "b:true", which matches neither
               // branch and is dropped, as is "custom:a" with only two parts. Matching is
               // case-sensitive, so "TRUE" is dropped too, and a repeated key keeps the last
               // value.
               String[] parts = text.split(":", 3);
               if (parts.length == 3) {
                  if ("true".equals(parts[2])) {
                     this.customExtras.put(parts[1], true);
                  } else if ("false".equals(parts[2])) {
                     this.customExtras.put(parts[1], false);
                  }
               }
            } else {
               this.customTexts.add(text);
            }
         }

      }
   }

   @Override
   public final Date getBirthday() {
      return this.birthday;
   }

   @Override
   public final int getGender() {
      return this.gender;
   }

   @Override
   public final Set getKeywords() {
      return this.keywords;
   }

   @Override
   public final boolean isTestMode() {
      return this.testMode;
   }

   @Override
   public final int getMediaType() {
      return this.mediaType;
   }

   @Override
   public final boolean isDirectedForChild() {
      return this.directedForChild;
   }
}
