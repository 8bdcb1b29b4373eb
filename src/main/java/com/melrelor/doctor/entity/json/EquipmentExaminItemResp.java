/*
 * Holds a tree of examination items: nodes lists the roots, and each SubNode keeps an id, a short
 * name, a full name and its children in subtree. Walking the tree means recursing through
 * getSubtree(), which returns null for a node never given children.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * 检查设备，检查项目
 * 返回检查项目，树状结构
 */
public class EquipmentExaminItemResp extends BaseResp {
   
    private List<SubNode> nodes;
    
    
    /**
     * Non-static inner class that refers to its own type, so each node in the tree holds a
     * reference to an enclosing reply object.
     */
    public class SubNode implements Serializable{

        private static final long serialVersionUID = -4548634421532945728L;
        /** 
         * @Fields allName : 全名
         */ 
        private String allName;
        
        /** 
         * @Fields id : id
         */ 
        private int id;
        
        /** 
         * @Fields name : 名称
         */ 
        private String name;
        
        /** 
         * @Fields subtree : 子节点
         */ 
        private List<SubNode> subtree;

        public String getAllName() {
            return allName;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SubNode> getSubtree() {
            return subtree;
        }

        public void setAllName(String allName) {
            this.allName = allName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubtree(List<SubNode> subtree) {
            this.subtree = subtree;
        }
        
        
    }


    /**
     * Null until set, so a reply with no roots must be checked before the walk starts.
     */
    public List<SubNode> getNodes() {
        return nodes;
    }


    public void setNodes(List<SubNode> nodes) {
        this.nodes = nodes;
    }
    
    
}
