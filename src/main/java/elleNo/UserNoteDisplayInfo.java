/*
 * Groups a user-notes object with its corpus, tool name and tool flag as a copyable record. The
 * copy constructor and clone copy the fields one by one, so both copies refer to the same notes
 * object.
 */
package elleNo;

import Remobjects.Elements.System.ReadOnlyMethod;
import Remobjects.Elements.System.RecordType;

import jalviVik.TProtoUserNotes;

@RecordType
public final class UserNoteDisplayInfo implements Cloneable {
   public TProtoUserNotes theUserNotes;
   public int notesCorpus;
   public String notesToolName;
   public boolean notesIsTool;

   public UserNoteDisplayInfo(UserNoteDisplayInfo value) {
      this.theUserNotes = value.theUserNotes;
      this.notesCorpus = value.notesCorpus;
      this.notesToolName = value.notesToolName;
      this.notesIsTool = value.notesIsTool;
   }

   public UserNoteDisplayInfo() {
   }

   @Override
   @ReadOnlyMethod
   public Object clone() {
      return new UserNoteDisplayInfo(this);
   }
}
