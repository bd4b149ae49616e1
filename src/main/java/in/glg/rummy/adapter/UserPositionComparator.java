/*
 * Orders User objects by ascending position, using Integer.compare so that large or negative
 * positions cannot overflow the way subtraction could.
 */
package in.glg.rummy.adapter;

import in.glg.rummy.models.User;

import java.util.Comparator;

class UserPositionComparator implements Comparator<User> {
    ScoreBoardRecyclerAdapter.ViewHolder viewHolder;

    UserPositionComparator(ScoreBoardRecyclerAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public int compare(User user1, User user2) {
        return Integer.compare(user1.getPosition(), user2.getPosition());
    }
}
