package in.glg.rummy.GameRoom;

import in.glg.rummy.models.User;

import java.util.Comparator;

class TableActivityRummy$5 implements Comparator<User> {
    final TableActivityRummy activity;

    TableActivityRummy$5(TableActivityRummy tableActivityRummy) {
        this.activity = tableActivityRummy;
    }

    /**
     * Orders players by seat position, lowest first. For example, positions 3, 1, 2 sort as 1, 2,
     * 3.
     */
    public int compare(User user, User user2) {
        return Integer.compare(user.getPosition(), user2.getPosition());
    }
}
