package in.glg.rummy.actionmenu;

/**
 * One entry of a QuickAction popup: an action id, a title and a free tag.
 */
public class ActionItem {
    private final int actionId;
    private final String title;
    private String tag;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
